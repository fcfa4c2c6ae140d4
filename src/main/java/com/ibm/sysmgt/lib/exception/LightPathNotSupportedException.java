package com.ibm.sysmgt.lib.exception;

/**
 * The machine type is known, but has no light path diagnostics.
 */
public class LightPathNotSupportedException extends LightPathException
{
    public LightPathNotSupportedException(String message)
    {
        super(message);
    }
}
