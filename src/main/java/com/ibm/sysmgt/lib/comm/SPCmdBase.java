package com.ibm.sysmgt.lib.comm;

import com.ibm.sysmgt.lib.exception.SPException;

/**
 * A connection that sends dot commands to a service processor.
 */
public abstract class SPCmdBase implements CommProvider
{
    /**
     * Sends one dot command with its data and returns the reply.
     */
    public abstract byte[] sendCommand(byte[] cmd, byte[] data) throws SPException;

    /**
     * The four-digit machine type of the system this connection reaches.
     */
    public abstract String getMachineType() throws SPException;
}
