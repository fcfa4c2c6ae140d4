package com.ibm.sysmgt.lib.protocol.dotcommand;

import com.ibm.sysmgt.lib.comm.CommSession;
import com.ibm.sysmgt.lib.comm.SPCmdBase;

/**
 * A dot-command session over one service processor connection.
 */
public class DCCommSession implements CommSession
{
    protected SPCmdBase base;

    public DCCommSession(SPCmdBase base)
    {
        this.base = base;
    }

    public SPCmdBase getBase()
    {
        return base;
    }
}
