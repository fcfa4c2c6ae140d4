package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

/**
 * The LED status packets of an H8 device on the RS-485 bus, which holds numOfGroups group bytes.
 */
public class H8Data
{
    protected byte rs485Address;
    protected int numOfGroups;

    public H8Data(byte rs485Address, int numOfGroups)
    {
        this.rs485Address = rs485Address;
        this.numOfGroups = numOfGroups;
    }

    public byte getRS485Address()
    {
        return rs485Address;
    }

    public int getNumOfGroups()
    {
        return numOfGroups;
    }

    /**
     * [rs485Address, MSG_LP_LED_STATUS, 2 + groups.length, groups...], a DMC pass-through packet.
     */
    public byte[] getByteArray(byte rs485Address, byte[] groups)
    {
        byte[] body = getByteArray(groups);
        byte[] packet = new byte[1 + body.length];
        packet[0] = rs485Address;
        System.arraycopy(body, 0, packet, 1, body.length);
        return packet;
    }

    /**
     * [MSG_LP_LED_STATUS, 2 + groups.length, groups...].
     */
    public byte[] getByteArray(byte[] groups)
    {
        byte[] packet = new byte[2 + groups.length];
        packet[0] = MsgLPLedStatus.MSG_LP_LED_STATUS;
        packet[1] = (byte)(2 + groups.length);
        System.arraycopy(groups, 0, packet, 2, groups.length);
        return packet;
    }
}
