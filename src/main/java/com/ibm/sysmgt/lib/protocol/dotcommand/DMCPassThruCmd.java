package com.ibm.sysmgt.lib.protocol.dotcommand;

import com.ibm.sysmgt.lib.exception.CmdInvalidException;
import com.ibm.sysmgt.lib.exception.SPException;

/**
 * A command that the service processor passes through to a device on its RS-485 bus.
 */
public abstract class DMCPassThruCmd
{
    /**
     * The DMC access command, which carries a pass-through packet as its data.
     */
    public static final byte[] DMC_ACCESS_COMMAND = {(byte)0xff, 0x0e, 0x05};

    protected byte _cmd_length;
    protected byte _cmd_type;
    protected byte _rs485addr;
    protected byte[] _cmd_data;

    public byte[] getCmdData()
    {
        return _cmd_data;
    }

    public abstract byte[] flattenCommandData();

    public abstract void getCmdFromBytes(byte[] cmd_bytes) throws CmdInvalidException;

    /**
     * Sends [RS-485 address, command type, command length] and the command data with the DMC
     * access command, and returns the device's reply.
     */
    public byte[] sendSPCommand(DCCommSession commSession) throws SPException
    {
        byte[] data = flattenCommandData();
        byte[] packet = new byte[3 + data.length];
        packet[0] = _rs485addr;
        packet[1] = _cmd_type;
        packet[2] = _cmd_length;
        System.arraycopy(data, 0, packet, 3, data.length);
        return commSession.getBase().sendCommand(DMC_ACCESS_COMMAND, packet);
    }
}
