package com.ibm.sysmgt.lib.comm.localrs485;

import com.ibm.sysmgt.lib.comm.SPCmdBase;
import com.ibm.sysmgt.lib.comm.dotcommand.DotCmdBase;
import com.ibm.sysmgt.lib.exception.SPException;
import com.ibm.sysmgt.lib.protocol.dotcommand.DCCommSession;

/**
 * A connection to an expansion device, management hardware family 4. Its commands and machine
 * type go through the service processor of the session that reached it.
 */
public class ExpansionDeviceBase extends DotCmdBase
{
    protected SPCmdBase spBase;
    protected ExpansionDevice expansionDevice;

    protected ExpansionDeviceBase(SPCmdBase spBase, ExpansionDevice expansionDevice)
    {
        this.spBase = spBase;
        this.expansionDevice = expansionDevice;
    }

    /**
     * Reaches the expansion device at the given RS-485 bus address through the session's service
     * processor.
     */
    public static ExpansionDeviceBase getExpansionDeviceBase(DCCommSession commSession, byte busAddress)
    {
        return new ExpansionDeviceBase(commSession.getBase(), new ExpansionDevice(busAddress));
    }

    public ExpansionDevice getExpansionDevice()
    {
        return expansionDevice;
    }

    public int getManagementHardwareFamily()
    {
        return 4;
    }

    public byte[] sendCommand(byte[] cmd, byte[] data) throws SPException
    {
        return spBase.sendCommand(cmd, data);
    }

    public String getMachineType() throws SPException
    {
        return spBase.getMachineType();
    }
}
