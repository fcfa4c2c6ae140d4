/*
 * Fixed LED status keys with LEDSTATUS as key type; only these three instances exist, so ==
 * comparison holds.
 */
package com.ibm.sysmgt.lib.system.lightpath;

/**
 * The state of an LED.
 */
public class LedStatus extends LedGroupKey
{
    public static final LedStatus ON = new LedStatus("ON");
    public static final LedStatus OFF = new LedStatus("OFF");
    public static final LedStatus UNAVAILABLE = new LedStatus("UNAVAILABLE");

    private LedStatus(String name)
    {
        super(name, LEDSTATUS);
    }
}
