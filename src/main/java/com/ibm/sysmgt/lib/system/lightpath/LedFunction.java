/*
 * Fixed LED function keys, compared by identity; each reports LEDFUNCTION as its key type, so code
 * can tell it from a location or status key.
 */
package com.ibm.sysmgt.lib.system.lightpath;

/**
 * The part that an LED reports on.
 */
public class LedFunction extends LedGroupKey
{
    public static final LedFunction CPU = new LedFunction("CPU");
    public static final LedFunction DIMM = new LedFunction("DIMM");
    public static final LedFunction FAN = new LedFunction("FAN");
    public static final LedFunction POWER_SUPPLY = new LedFunction("POWER_SUPPLY");

    private LedFunction(String name)
    {
        super(name, LEDFUNCTION);
    }
}
