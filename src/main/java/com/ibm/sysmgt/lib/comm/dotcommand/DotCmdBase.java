package com.ibm.sysmgt.lib.comm.dotcommand;

import com.ibm.sysmgt.lib.comm.SPCmdBase;
import com.ibm.sysmgt.lib.exception.SPException;

/**
 * A dot-command connection that has to log on before other commands are taken.
 */
public abstract class DotCmdBase extends SPCmdBase
{
    protected static final byte[] LOGON_COMMAND = {(byte)0xff, 0x00, 0x01};

    public void logon() throws SPException
    {
        sendCommand(LOGON_COMMAND, new byte[0]);
    }
}
