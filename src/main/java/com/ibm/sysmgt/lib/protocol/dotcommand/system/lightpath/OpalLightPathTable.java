/*
 * Fills the inherited light path maps for this machine type through addLed, pairing each function
 * and index with a location and index and its access data. The CPU and DIMM entries use H8 access
 * data, and the power supply uses an expansion device entry. The single instance is created at
 * class initialization and returned by getInstance.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.protocol.dotcommand.DMCPassThruCmd;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;

/**
 *
 * Light Path Table data for Opal (8647): H8 entries and one expansion device entry.
 */
public class OpalLightPathTable extends LightPathTable {

    private static OpalLightPathTable instance = new OpalLightPathTable();

    public static OpalLightPathTable getInstance() {

        return instance;
    }

    protected OpalLightPathTable() {

        super();
        byte[] cmd = DMCPassThruCmd.DMC_ACCESS_COMMAND;
        // The H8Data object and the command array are shared by each H8 entry.
        H8Data h8Data = new H8Data((byte) 0x01, 8);
        addLed(LedFunction.CPU, 1, LedLocation.PROCESSOR_BOARD, 1,
               new LedAccessData(cmd, h8Data, (byte) 1, (byte) 0x01));
        // DIMM 1 and DIMM 2 map to system board locations 1 and 2 and share the CPU's third
        // argument 1, using the masks 0x02 and 0x04.
        addLed(LedFunction.DIMM, 1, LedLocation.SYSTEM_BOARD, 1,
               new LedAccessData(cmd, h8Data, (byte) 1, (byte) 0x02));
        addLed(LedFunction.DIMM, 2, LedLocation.SYSTEM_BOARD, 2,
               new LedAccessData(cmd, h8Data, (byte) 1, (byte) 0x04));
        // The power supply entry is read through DMCLedAccess and throws when set.
        addLed(LedFunction.POWER_SUPPLY, 1, LedLocation.POWER_BAY, 1,
               new ExpDevLedAccessData(cmd, (byte) 2, (byte) 0x01));
    }
}
