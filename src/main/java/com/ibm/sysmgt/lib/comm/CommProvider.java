package com.ibm.sysmgt.lib.comm;

/**
 * A connection to a service processor.
 */
public interface CommProvider
{
    /**
     * 1 for a dot-command service processor, 2 for a Hawk processor, 4 for an expansion device
     * behind a service processor.
     */
    public int getManagementHardwareFamily();
}
