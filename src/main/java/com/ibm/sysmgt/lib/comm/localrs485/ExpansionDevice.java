package com.ibm.sysmgt.lib.comm.localrs485;

/**
 * A device on the service processor's RS-485 bus.
 */
public class ExpansionDevice
{
    protected byte busAddress;

    public ExpansionDevice(byte busAddress)
    {
        this.busAddress = busAddress;
    }

    public byte getBusAddress()
    {
        return busAddress;
    }
}
