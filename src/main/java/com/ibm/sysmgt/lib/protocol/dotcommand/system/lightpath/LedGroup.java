/*
 * Keeps a group's LEDs sorted by index in two parallel vectors, so position i in one vector
 * matches position i in the other.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.system.lightpath.LedGroupInterface;
import com.ibm.sysmgt.lib.system.lightpath.LedGroupKey;
import com.ibm.sysmgt.lib.system.lightpath.LedInterface;

import java.util.ListIterator;
import java.util.Vector;

/**
 * LEDs kept by index, in index order; indexes may skip. Setting an index that is held replaces its
 * LED.
 */
public class LedGroup implements LedGroupInterface
{
    protected LedGroupKey key;
    /**
     * Holds Integer indexes in ascending order and no duplicates; it must stay the same length as
     * leds.
     */
    protected Vector indexes = new Vector();
    protected Vector leds = new Vector();

    public void setKey(LedGroupKey key)
    {
        this.key = key;
    }

    public void setLed(int index, LedInterface led)
    {
        int i = 0;
        // A linear scan stops at the first held index not below the new one. With indexes [1, 3],
        // setting 2 stops at i = 1.
        while ((i < indexes.size()) && (((Integer) indexes.elementAt(i)).intValue() < index))
        {
            i++;
        }
        // Setting 3 finds a match and replaces that LED, while setting 2 inserts at i = 1, giving
        // [1, 2, 3].
        if ((i < indexes.size()) && (((Integer) indexes.elementAt(i)).intValue() == index))
        {
            leds.setElementAt(led, i);
        }
        else
        {
            indexes.insertElementAt(Integer.valueOf(index), i);
            leds.insertElementAt(led, i);
        }
    }

    public ListIterator listIterator()
    {
        // Gives only the LEDs, in index order, without their indexes.
        return leds.listIterator();
    }
}
