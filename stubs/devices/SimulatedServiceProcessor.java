/*
 * Stand-in for a device: a dot-command service processor and the RS-485 devices on its bus, for
 * machines that have none. It is not a model of the real hardware; it keeps LED group bytes and
 * answers from them.
 */
package devices;

import com.ibm.sysmgt.lib.comm.dotcommand.SPBase;
import com.ibm.sysmgt.lib.exception.CmdUnsupportedException;
import com.ibm.sysmgt.lib.exception.SPException;
import com.ibm.sysmgt.lib.protocol.dotcommand.DMCPassThruCmd;
import com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath.MsgLPLedStatus;

import java.util.Arrays;
import java.util.Hashtable;

/**
 * Answers the logon command (an empty reply) and the DMC access command, whose data is [address,
 * type, length, payload...] for the RS-485 device at that address. Each device holds eight LED group
 * bytes, all off at first. An empty payload reads them: the reply is [type, group count,
 * groups...]. A payload writes its bytes over the groups from the first.
 */
public class SimulatedServiceProcessor extends SPBase
{
    private String machineType;
    private Hashtable devices = new Hashtable();

    public SimulatedServiceProcessor(String machineType)
    {
        this.machineType = machineType;
    }

    public String getMachineType()
    {
        return machineType;
    }

    public byte[] sendCommand(byte[] cmd, byte[] data) throws SPException
    {
        if (Arrays.equals(cmd, LOGON_COMMAND))
        {
            return new byte[0];
        }
        if (!Arrays.equals(cmd, DMCPassThruCmd.DMC_ACCESS_COMMAND) || (data[1] != MsgLPLedStatus.MSG_LP_LED_STATUS))
        {
            throw new CmdUnsupportedException("Command not supported by the simulated service processor.");
        }
        Byte address = Byte.valueOf(data[0]);
        byte[] groups = (byte[]) devices.get(address);
        if (groups == null)
        {
            groups = new byte[8];
            devices.put(address, groups);
        }
        if (data.length > 3)
        {
            System.arraycopy(data, 3, groups, 0, data.length - 3);
            return new byte[0];
        }
        byte[] reply = new byte[2 + groups.length];
        reply[0] = data[1];
        reply[1] = (byte) groups.length;
        System.arraycopy(groups, 0, reply, 2, groups.length);
        return reply;
    }
}
