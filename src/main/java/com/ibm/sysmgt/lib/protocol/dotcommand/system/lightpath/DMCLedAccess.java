/*
 * Reads light path LED status by sending a MsgLPLedStatus pass-through command over a dot-command
 * session and returning the raw reply bytes.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.exception.CmdUnsupportedException;
import com.ibm.sysmgt.lib.exception.SPCmdException;
import com.ibm.sysmgt.lib.exception.SPCommException;
import com.ibm.sysmgt.lib.exception.SPException;
import com.ibm.sysmgt.lib.protocol.dotcommand.DCCommSession;
import com.ibm.sysmgt.lib.protocol.dotcommand.DMCPassThruCmd;

public class DMCLedAccess
{
    /**
     * The reply is returned as received, without parsing.
     */
    public static byte[] getStatus(DCCommSession commSession) throws SPCommException, SPCmdException, CmdUnsupportedException, SPException
    {
        DMCPassThruCmd msgLPLedStatus = new MsgLPLedStatus(commSession);
        return msgLPLedStatus.sendSPCommand(commSession);
    }
}
