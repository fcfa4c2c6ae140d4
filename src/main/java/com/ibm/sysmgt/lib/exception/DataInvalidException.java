package com.ibm.sysmgt.lib.exception;

/**
 * Data handed to the library is not valid.
 */
public class DataInvalidException extends SPException
{
    public DataInvalidException(String message)
    {
        super(message);
    }
}
