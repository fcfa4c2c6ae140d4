/*
 * Describes one LED access on an expansion device: the command bytes, the data written and read
 * back, the LED's bit mask, and the 1-based group whose byte holds the LED.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

public class ExpDevLedAccessData  extends LedAccessData
{
    public byte groupAddress;

    public ExpDevLedAccessData()
    {
        cmd = null;
        writeCmdData = null;
        readCmdData = null;
        cmdData = null;
    }

    public ExpDevLedAccessData(byte[] cmd, byte[] cmdData)
    {
        this.cmd = cmd;
        this.cmdData = cmdData;
        this.writeCmdData = cmdData;
        this.readCmdData = cmdData;
        this.dataIndex = 0;
        this.returnDataIndex = 0;
        // The mask is the last data byte, so cmdData must hold at least one byte; the write and
        // read fields refer to that same array.
        bitMask = cmdData[cmdData.length - 1];
    }

    public ExpDevLedAccessData(byte[] cmd, byte _groupAddress, byte _bitMask)
    {
        this.cmd = cmd;
        // Group addresses start at 1: group 3 gives dataIndex 2 and returnDataIndex 4, two bytes
        // further on in the reply.
        dataIndex = (byte)(_groupAddress - 1);
        this.returnDataIndex = (byte)(dataIndex + 2);
        bitMask = _bitMask;
        groupAddress = _groupAddress;
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        for(int i = 0; i < cmd.length; i++)
        {
            // toHexString widens the byte to an int, so 0x80 prints as ffffff80 and values below
            // 0x10 print as a single digit.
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
        // True only for equal lengths with every byte matching; two empty arrays give false
        // because the loop never runs.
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
