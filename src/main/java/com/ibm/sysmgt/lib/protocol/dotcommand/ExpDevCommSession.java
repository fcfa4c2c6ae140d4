package com.ibm.sysmgt.lib.protocol.dotcommand;

import com.ibm.sysmgt.lib.comm.localrs485.ExpansionDeviceBase;

/**
 * A dot-command session with an expansion device; getBase() returns the ExpansionDeviceBase.
 */
public class ExpDevCommSession extends DCCommSession
{
    public ExpDevCommSession(ExpansionDeviceBase base)
    {
        super(base);
    }
}
