package com.ibm.sysmgt.lib.system.lightpath;

import java.util.ListIterator;

/**
 * The LEDs that share one group key, kept by index.
 */
public interface LedGroupInterface
{
    public void setLed(int index, LedInterface led);

    /**
     * Iterates over the LEDs in index order.
     */
    public ListIterator listIterator();
}
