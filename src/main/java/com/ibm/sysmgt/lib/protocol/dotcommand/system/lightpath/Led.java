/*
 * Holds one LED as a plain mutable record: its function and function index, its location and
 * location index, and its status. Each setter stores its value without checks. Object fields stay
 * null and index fields stay 0 until they are set.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedInterface;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;
import com.ibm.sysmgt.lib.system.lightpath.LedStatus;

/**
 * toString joins the fields as "function index at location index: status", and prints "null" for
 * any object field that was never set.
 */
public class Led implements LedInterface
{
    protected LedFunction function;
    protected int functionIndex;
    protected LedLocation location;
    protected int locationIndex;
    /**
     * Unset until setStatus is called, so a freshly built Led reports a null status.
     */
    protected LedStatus status;

    public LedFunction getFunction()
    {
        return function;
    }

    public void setFunction(LedFunction function)
    {
        this.function = function;
    }

    public int getFunctionIndex()
    {
        return functionIndex;
    }

    public void setFunctionIndex(int functionIndex)
    {
        this.functionIndex = functionIndex;
    }

    public LedLocation getLocation()
    {
        return location;
    }

    public void setLocation(LedLocation location)
    {
        this.location = location;
    }

    public int getLocationIndex()
    {
        return locationIndex;
    }

    public void setLocationIndex(int locationIndex)
    {
        this.locationIndex = locationIndex;
    }

    public LedStatus getStatus()
    {
        return status;
    }

    public void setStatus(LedStatus status)
    {
        this.status = status;
    }

    public String toString()
    {
        return function + " " + functionIndex + " at " + location + " " + locationIndex + ": " + status;
    }
}
