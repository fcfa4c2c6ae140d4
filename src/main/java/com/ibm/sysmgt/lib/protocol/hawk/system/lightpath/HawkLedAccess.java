package com.ibm.sysmgt.lib.protocol.hawk.system.lightpath;

import com.ibm.sysmgt.lib.comm.hawk.HawkCommSession;
import com.ibm.sysmgt.lib.exception.SPException;

/**
 * Reads and writes all LED status bytes of a Hawk processor, one command each.
 */
public class HawkLedAccess
{
    public static final byte GET_LED_STATUS = 0x28;
    public static final byte SET_LED_STATUS = 0x29;

    public static byte[] getStatus(HawkCommSession commSession) throws SPException
    {
        return commSession.getBase().sendCommand(GET_LED_STATUS, new byte[0]);
    }

    public static void setStatus(HawkCommSession commSession, byte[] ledStatusData) throws SPException
    {
        commSession.getBase().sendCommand(SET_LED_STATUS, ledStatusData);
    }
}
