/*
 * Stand-in for a device: a Hawk service processor, for machines that have none. It is not a model
 * of the real hardware; it keeps a box ID and the LED status bytes and answers from them.
 */
package devices;

import com.ibm.sysmgt.lib.comm.hawk.HawkCmdBase;
import com.ibm.sysmgt.lib.exception.CmdUnsupportedException;
import com.ibm.sysmgt.lib.exception.SPException;
import com.ibm.sysmgt.lib.protocol.hawk.common.response.MsgSystemInformationResponse;
import com.ibm.sysmgt.lib.protocol.hawk.system.lightpath.HawkLedAccess;

/**
 * Holds eight LED status bytes, all off at first; answers get (a copy) and set (stores the bytes).
 */
public class SimulatedHawk extends HawkCmdBase
{
    private byte boxID;
    private byte[] ledStatus = new byte[8];

    public SimulatedHawk(byte boxID)
    {
        this.boxID = boxID;
    }

    public MsgSystemInformationResponse getSystemInformation()
    {
        byte[] response = {boxID};
        return new MsgSystemInformationResponse(response);
    }

    public byte[] sendCommand(byte command, byte[] data) throws SPException
    {
        if (command == HawkLedAccess.GET_LED_STATUS)
        {
            return (byte[]) ledStatus.clone();
        }
        if (command == HawkLedAccess.SET_LED_STATUS)
        {
            ledStatus = (byte[]) data.clone();
            return new byte[0];
        }
        throw new CmdUnsupportedException("Command not supported by the simulated Hawk processor.");
    }
}
