/*
 * Fixed LED location keys, compared by identity; each reports LEDLOCATION as its key type, and the
 * private constructor means no other instances can exist.
 */
package com.ibm.sysmgt.lib.system.lightpath;

/**
 * Where an LED sits.
 */
public class LedLocation extends LedGroupKey
{
    public static final LedLocation PROCESSOR_BOARD = new LedLocation("PROCESSOR_BOARD");
    public static final LedLocation SYSTEM_BOARD = new LedLocation("SYSTEM_BOARD");
    public static final LedLocation FAN_BAY = new LedLocation("FAN_BAY");
    public static final LedLocation POWER_BAY = new LedLocation("POWER_BAY");

    private LedLocation(String name)
    {
        super(name, LEDLOCATION);
    }
}
