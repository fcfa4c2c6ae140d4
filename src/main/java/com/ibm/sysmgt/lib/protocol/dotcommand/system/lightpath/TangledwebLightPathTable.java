/*
 * Fills the inherited light path maps for this machine type through addLed. There are two H8
 * entries and an expansion device entry for the power supply. The single instance is created at
 * class initialization and returned by getInstance.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.protocol.dotcommand.DMCPassThruCmd;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;

/**
 *
 * Light Path Table data for Tangledweb (8675): H8 entries and one expansion device entry.
 */
public class TangledwebLightPathTable extends LightPathTable {

    private static TangledwebLightPathTable instance = new TangledwebLightPathTable();

    public static TangledwebLightPathTable getInstance() {

        return instance;
    }

    protected TangledwebLightPathTable() {

        super();
        byte[] cmd = DMCPassThruCmd.DMC_ACCESS_COMMAND;
        H8Data h8Data = new H8Data((byte) 0x01, 8);
        // Every entry here uses the mask 0x10, so the entries are told apart only by their third
        // arguments, 1, 2 and 3.
        addLed(LedFunction.CPU, 1, LedLocation.PROCESSOR_BOARD, 1,
               new LedAccessData(cmd, h8Data, (byte) 1, (byte) 0x10));
        addLed(LedFunction.DIMM, 1, LedLocation.SYSTEM_BOARD, 1,
               new LedAccessData(cmd, h8Data, (byte) 2, (byte) 0x10));
        // The expansion device entry is read through DMCLedAccess and throws when set.
        addLed(LedFunction.POWER_SUPPLY, 1, LedLocation.POWER_BAY, 1,
               new ExpDevLedAccessData(cmd, (byte) 3, (byte) 0x10));
    }
}
