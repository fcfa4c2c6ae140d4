package com.ibm.sysmgt.lib.system.lightpath;

/**
 * LED groups, one for each of a list of group keys.
 */
public interface LedTableInterface
{
    /**
     * Writes each group's key, then its LEDs with their status, to System.out.
     */
    public void print();
}
