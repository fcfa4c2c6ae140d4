package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

/**
 * The LED status packets of a DMC, which holds numOfGroups group bytes.
 */
public class DMCData
{
    protected int numOfGroups;

    public DMCData(int numOfGroups)
    {
        this.numOfGroups = numOfGroups;
    }

    public int getNumOfGroups()
    {
        return numOfGroups;
    }

    /**
     * [ledIdentifier, MSG_LP_LED_STATUS, groups.length, groups...]; a DMC reply has the same
     * three-byte header before its groups.
     */
    public byte[] getByteArray(byte ledIdentifier, byte[] groups)
    {
        byte[] packet = new byte[3 + groups.length];
        packet[0] = ledIdentifier;
        packet[1] = MsgLPLedStatus.MSG_LP_LED_STATUS;
        packet[2] = (byte) groups.length;
        System.arraycopy(groups, 0, packet, 3, groups.length);
        return packet;
    }
}
