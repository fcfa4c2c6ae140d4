/*
 * Holds LED groups together with the keys they were built for, and prints them. Group i is printed
 * under keys[i], followed by each of its LEDs indented by four spaces. Before print is called,
 * setGroupKeys must supply at least as many keys as groups have been added.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.system.lightpath.LedGroupInterface;
import com.ibm.sysmgt.lib.system.lightpath.LedGroupKey;
import com.ibm.sysmgt.lib.system.lightpath.LedTableInterface;

import java.util.ListIterator;
import java.util.Vector;

/**
 * LED groups in the order of their group keys.
 */
public class LedTable implements LedTableInterface
{
    /**
     * The caller's array is stored by reference, not copied, and print reads it by group position.
     */
    protected LedGroupKey[] keys;
    /**
     * Groups are kept in the order they were added; the position of a group is its link to its
     * key.
     */
    protected Vector groups = new Vector();

    public void setGroupKeys(LedGroupKey[] keys)
    {
        this.keys = keys;
    }

    public void addLedGroup(LedGroupInterface group)
    {
        groups.addElement(group);
    }

    public void print()
    {
        for (int i = 0; i < groups.size(); i++)
        {
            System.out.println(keys[i]);
            ListIterator listIterator = ((LedGroupInterface) groups.elementAt(i)).listIterator();
            while (listIterator.hasNext())
            {
                System.out.println("    " + listIterator.next());
            }
        }
    }
}
