package com.ibm.sysmgt.lib.comm.hawk;

import com.ibm.sysmgt.lib.comm.CommProvider;
import com.ibm.sysmgt.lib.exception.SPException;
import com.ibm.sysmgt.lib.protocol.hawk.common.response.MsgSystemInformationResponse;

/**
 * A connection to a Hawk service processor, management hardware family 2.
 */
public abstract class HawkCmdBase implements CommProvider
{
    public int getManagementHardwareFamily()
    {
        return 2;
    }

    /**
     * Sends one Hawk command with its data and returns the reply.
     */
    public abstract byte[] sendCommand(byte command, byte[] data) throws SPException;

    /**
     * The system information read when the connection was made.
     */
    public abstract MsgSystemInformationResponse getSystemInformation();
}
