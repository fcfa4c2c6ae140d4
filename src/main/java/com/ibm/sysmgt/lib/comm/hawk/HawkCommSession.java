/*
 * Pairs one Hawk connection with the system information it reports. The constructor fetches that
 * information once and stores it in a public field, so readers use the field instead of asking the
 * connection again.
 */
package com.ibm.sysmgt.lib.comm.hawk;

import com.ibm.sysmgt.lib.comm.CommSession;
import com.ibm.sysmgt.lib.protocol.hawk.common.response.MsgSystemInformationResponse;

/**
 * A session over one Hawk connection.
 */
public class HawkCommSession implements CommSession
{
    public MsgSystemInformationResponse system_information;
    protected HawkCmdBase base;

    public HawkCommSession(HawkCmdBase base)
    {
        this.base = base;
        system_information = base.getSystemInformation();
    }

    public HawkCmdBase getBase()
    {
        return base;
    }
}
