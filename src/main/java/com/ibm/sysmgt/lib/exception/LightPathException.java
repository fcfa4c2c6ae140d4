package com.ibm.sysmgt.lib.exception;

/**
 * A light path LED could not be read or set.
 */
public class LightPathException extends SPException
{
    public LightPathException(String message)
    {
        super(message);
    }
}
