package com.ibm.sysmgt.lib.exception;

/**
 * Base of every error the library reports about a service processor or its light path.
 */
public class SPException extends Exception
{
    public SPException(String message)
    {
        super(message);
    }
}
