/*
 * Holds what is needed to set or read one light path LED: the command prefix, the data bytes to
 * write and to read, the position of the LED's group byte in the request and in the reply, and the
 * LED's bit mask. Each constructor fills these for one kind of LED source: raw data, an I2C
 * device, an H8 controller or a DMC.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.protocol.dotcommand.DMCPassThruCmd;

public class LedAccessData
{
    public byte[] cmd;
    public byte[] cmdData;
    public byte[] writeCmdData;
    public byte[] readCmdData;
    public byte dataIndex;
    public byte returnDataIndex;
    public byte bitMask;

    public LedAccessData()
    {
        cmd = null;
        writeCmdData = null;
        readCmdData = null;
        cmdData = null;
    }

    public LedAccessData(byte[] cmd, byte[] cmdData)
    {
        this.cmd = cmd;
        this.cmdData = cmdData;
        this.writeCmdData = cmdData;
        this.readCmdData = cmdData;
        this.dataIndex = 0;
        this.returnDataIndex = 0;
        // The mask is taken from the final data byte, so cmdData must not be empty.
        this.bitMask = cmdData[cmdData.length - 1];
    }

    public LedAccessData(byte[] cmd, I2CData i2cData, byte i2cAddr, byte bitMask)
    {
        this.cmd = cmd;
        // Read and write share one array built from the I2C address and mask; cmdData is left
        // null.
        this.writeCmdData = i2cData.getByteArray(i2cAddr, bitMask);
        this.readCmdData = this.writeCmdData;
        this.dataIndex = 0;
        this.returnDataIndex = 0;
        this.bitMask = bitMask;
    }

    public LedAccessData(byte[] cmd, H8Data h8Data, byte groupAddress, byte bitMask)
    {
        byte[] additionalData = new byte[h8Data.getNumOfGroups()];
        for(int i = 0; i < additionalData.length; i++)
        {
            additionalData[i] = 0;
        }
        // One byte per group, all zero except the target group, which gets the inverted mask: with
        // 3 groups, group 2 and mask 0x04 this gives {0x00, 0xFB, 0x00}. A group address of 0 or
        // above the group count throws ArrayIndexOutOfBoundsException.
        additionalData[groupAddress - 1] = (byte) ~bitMask;
        this.cmd = cmd;
        dataIndex = (byte)(groupAddress - 1);
        this.returnDataIndex = (byte)(dataIndex + 2);
        // When cmd equals the DMC access command, both arrays are built with the H8's RS-485
        // address, otherwise without it; the read array carries no group bytes.
        if (arrayCompare(DMCPassThruCmd.DMC_ACCESS_COMMAND, cmd))
        {
            this.writeCmdData = h8Data.getByteArray(h8Data.getRS485Address(), additionalData);
            this.readCmdData = h8Data.getByteArray(h8Data.getRS485Address(), new byte[0]);
        }
        else
        {
            this.writeCmdData = h8Data.getByteArray(additionalData);
            this.readCmdData = h8Data.getByteArray(new byte[0]);
        }
        this.bitMask = bitMask;
    }

    public LedAccessData(byte[] cmd, DMCData dmcData, byte ledIdentifier, byte groupAddress, byte bitMask)
    {
        byte[] additionalData = new byte[dmcData.getNumOfGroups()];
        for(int i = 0; i < additionalData.length; i++)
        {
            additionalData[i] = 0;
        }
        additionalData[groupAddress - 1] = (byte) ~bitMask;
        this.cmd = cmd;
        dataIndex = (byte)(groupAddress - 1);
        // The group byte sits one place later in a DMC reply than in an H8 reply: group 2 gives
        // dataIndex 1 and returnDataIndex 4.
        this.returnDataIndex = (byte)(dataIndex + 3);
        this.writeCmdData = dmcData.getByteArray(ledIdentifier, additionalData);
        this.readCmdData = dmcData.getByteArray(ledIdentifier, new byte[0]);
        this.bitMask = bitMask;
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        for(int i = 0; i < cmd.length; i++)
        {
            buffer.append(Integer.toHexString(cmd[i]));
            buffer.append(" ");
        }
        for(int i = 0; i < cmdData.length; i++)
        {
            buffer.append(Integer.toHexString(cmdData[i]));
            buffer.append(" ");
        }
        buffer.append(Integer.toHexString(bitMask));
        return buffer.toString();
    }

    public static boolean arrayCompare(byte[] arrayA, byte[] arrayB)
    {
        // Returns false for unequal lengths, for any differing byte, or for two empty arrays.
        boolean isEqual = false;
        if (arrayA.length == arrayB.length)
        {
            for (int i=0; i<arrayA.length; i++)
            {
                if (arrayA[i] != arrayB[i])
                {
                    isEqual = false;
                    break;
                }
                else
                {
                    isEqual = true;
                }
            }
        }
        return isEqual;
    }
}
