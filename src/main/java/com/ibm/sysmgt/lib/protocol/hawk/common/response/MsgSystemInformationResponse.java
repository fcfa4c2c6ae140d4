package com.ibm.sysmgt.lib.protocol.hawk.common.response;

/**
 * A Hawk processor's system information, read from its response bytes; the box ID is the first.
 */
public class MsgSystemInformationResponse
{
    protected byte[] response;

    public MsgSystemInformationResponse(byte[] response)
    {
        this.response = response;
    }

    public byte getBoxID()
    {
        return response[0];
    }
}
