package com.ibm.sysmgt.lib.comm.dotcommand;

/**
 * A connection to a dot-command service processor, management hardware family 1. A caller's
 * connection extends it.
 */
public abstract class SPBase extends DotCmdBase
{
    public int getManagementHardwareFamily()
    {
        return 1;
    }
}
