package com.ibm.sysmgt.lib.exception;

/**
 * The service processor failed a command.
 */
public class SPCmdException extends SPException
{
    public SPCmdException(String message)
    {
        super(message);
    }
}
