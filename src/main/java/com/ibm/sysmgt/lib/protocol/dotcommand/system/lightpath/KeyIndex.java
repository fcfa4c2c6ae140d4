package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.system.lightpath.LedGroupKey;

/**
 * A group key with an index: one function or one location. Equal where the key is the same object
 * and the index the same.
 */
public class KeyIndex
{
    public LedGroupKey key;
    public int index;

    public KeyIndex(LedGroupKey key, int index)
    {
        this.key = key;
        this.index = index;
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof KeyIndex))
        {
            return false;
        }
        KeyIndex other = (KeyIndex) obj;
        return (key == other.key) && (index == other.index);
    }

    public int hashCode()
    {
        return System.identityHashCode(key) * 31 + index;
    }

    public String toString()
    {
        return key + " " + index;
    }
}
