package com.ibm.sysmgt.lib.exception;

/**
 * A command's bytes do not form a valid command.
 */
public class CmdInvalidException extends SPException
{
    public CmdInvalidException(String message)
    {
        super(message);
    }
}
