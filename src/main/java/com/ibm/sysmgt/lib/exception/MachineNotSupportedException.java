package com.ibm.sysmgt.lib.exception;

/**
 * The machine type is not known to the light path tables.
 */
public class MachineNotSupportedException extends LightPathException
{
    public MachineNotSupportedException(String message)
    {
        super(message);
    }
}
