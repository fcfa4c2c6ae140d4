package com.ibm.sysmgt.lib.exception;

/**
 * Communication with the service processor failed.
 */
public class SPCommException extends SPException
{
    public SPCommException(String message)
    {
        super(message);
    }
}
