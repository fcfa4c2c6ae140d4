package com.ibm.sysmgt.lib.exception;

/**
 * The device does not support the command.
 */
public class CmdUnsupportedException extends SPException
{
    public CmdUnsupportedException(String message)
    {
        super(message);
    }
}
