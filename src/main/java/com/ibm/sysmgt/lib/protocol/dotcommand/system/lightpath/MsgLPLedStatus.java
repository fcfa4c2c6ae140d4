package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.comm.SPCmdBase;
import com.ibm.sysmgt.lib.comm.dotcommand.SPBase;
import com.ibm.sysmgt.lib.comm.localrs485.ExpansionDeviceBase;
import com.ibm.sysmgt.lib.exception.CmdInvalidException;
import com.ibm.sysmgt.lib.exception.SPException;
import com.ibm.sysmgt.lib.protocol.dotcommand.DCCommSession;
import com.ibm.sysmgt.lib.protocol.dotcommand.DMCPassThruCmd;

/**
 *
 * Messages for Lightpath ASM.
 */
public class MsgLPLedStatus extends DMCPassThruCmd {

    public static byte MSG_LP_LED_STATUS = (byte) 0xd3;
    public static byte COMMAND_LENGTH = 0x02;

    /**
     * The communication session used with the command
     *
     * @param commSession
     */
    public MsgLPLedStatus(DCCommSession commSession) throws SPException {

        SPCmdBase spBase = commSession.getBase();

        // Family 1 is handled as SPBase and family 4 as ExpansionDeviceBase. Any other value sets
        // no command fields.
        if (1 == spBase.getManagementHardwareFamily()) {
            setCommandParam((SPBase) spBase);
        } else if (4 == spBase.getManagementHardwareFamily()) {
            setCommandParam((ExpansionDeviceBase) spBase);
        }
    }

    /**
     * Sets command parameters like, command length, command type, command data
     * and address for the given command.
     *
     * @param spBase
     */
    public void setCommandParam(SPBase spBase) throws SPException {

        super._cmd_length = COMMAND_LENGTH;
        super._cmd_type = MSG_LP_LED_STATUS;
        super._rs485addr = (byte) 0x01;
        super._cmd_data = new byte[0];
    }

    /**
     * Sets command parameters like, command length, command type, command data
     * and address for the given command.
     *
     * @param expDevBase
     */
    public void setCommandParam(ExpansionDeviceBase expDevBase)
        throws SPException {

        super._cmd_length = COMMAND_LENGTH;
        super._cmd_type = MSG_LP_LED_STATUS;
        // Unlike the fixed address 0x01 in the SPBase form, this address comes from the expansion
        // device's bus address.
        super._rs485addr = expDevBase.getExpansionDevice().getBusAddress();
        super._cmd_data = new byte[0];

    }

    public byte[] flattenCommandData() {

        return getCmdData();
    }

    public String toString() {

        return "MSG_LP_LED_STATUS";
    }

    public void getCmdFromBytes(byte[] cmd_bytes)
        throws CmdInvalidException {

        // The byte layout is [0] RS-485 address, [1] command type, [2] length, then data from
        // offset 3. Only _cmd_data.length bytes are copied, which is zero after setCommandParam,
        // so cmd_bytes needs at least 3 plus that many bytes.
        this._cmd_type = cmd_bytes[1];
        this._cmd_length = cmd_bytes[2];
        this._rs485addr = cmd_bytes[0];
        System.arraycopy(cmd_bytes, 3, this._cmd_data, 0, this._cmd_data.length);
    }
}
