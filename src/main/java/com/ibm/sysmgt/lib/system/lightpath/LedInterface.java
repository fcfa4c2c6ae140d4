package com.ibm.sysmgt.lib.system.lightpath;

/**
 * One LED: its function and location, each with an index, and its status.
 */
public interface LedInterface
{
    public LedFunction getFunction();

    public int getFunctionIndex();

    public LedLocation getLocation();

    public int getLocationIndex();

    public LedStatus getStatus();

    public void setStatus(LedStatus status);
}
