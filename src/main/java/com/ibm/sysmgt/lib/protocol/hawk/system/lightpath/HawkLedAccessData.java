package com.ibm.sysmgt.lib.protocol.hawk.system.lightpath;

import com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath.LedAccessData;

/**
 * One Hawk LED: the index of its byte in the LED status bytes, and its bits in that byte.
 */
public class HawkLedAccessData extends LedAccessData
{
    public HawkLedAccessData(byte ledGroupAddress, byte bitMask)
    {
        this.dataIndex = ledGroupAddress;
        this.bitMask = bitMask;
    }

    public byte getLedGroupAddress()
    {
        return dataIndex;
    }

    public byte getBitMask()
    {
        return bitMask;
    }
}
