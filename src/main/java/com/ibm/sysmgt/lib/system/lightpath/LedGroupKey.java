package com.ibm.sysmgt.lib.system.lightpath;

/**
 * A key that LEDs are grouped by. Keys are shared constants, compared with ==; a key's type
 * (LEDFUNCTION, LEDLOCATION or LEDSTATUS) tells which kind of key it is.
 */
public class LedGroupKey
{
    public static final LedGroupKey LEDFUNCTION = new LedGroupKey("LEDFUNCTION", null);
    public static final LedGroupKey LEDLOCATION = new LedGroupKey("LEDLOCATION", null);
    public static final LedGroupKey LEDSTATUS = new LedGroupKey("LEDSTATUS", null);

    private final String name;
    private final LedGroupKey keyType;

    protected LedGroupKey(String name, LedGroupKey keyType)
    {
        this.name = name;
        this.keyType = keyType;
    }

    public LedGroupKey getKeyType()
    {
        return keyType;
    }

    public String toString()
    {
        return name;
    }
}
