package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

/**
 * The bytes that address one I2C register.
 */
public class I2CData
{
    /**
     * [i2cAddr, bitMask].
     */
    public byte[] getByteArray(byte i2cAddr, byte bitMask)
    {
        byte[] data = {i2cAddr, bitMask};
        return data;
    }
}
