/*
 * Builds the single shared table, created once by the static initializer.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.protocol.dotcommand.DMCPassThruCmd;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;

/**
 *
 * Light Path Table data for Emerald (8674, 6851): H8 entries and one expansion device entry.
 */
public class EmeraldLightPathTable extends LightPathTable {

    private static EmeraldLightPathTable instance = new EmeraldLightPathTable();

    public static EmeraldLightPathTable getInstance() {

        return instance;
    }

    protected EmeraldLightPathTable() {

        super();
        byte[] cmd = DMCPassThruCmd.DMC_ACCESS_COMMAND;
        // H8 device at RS-485 address 0x01 with 8 groups.
        H8Data h8Data = new H8Data((byte) 0x01, 8);
        // CPU and DIMM share SYSTEM_BOARD as their location and are told apart by location index,
        // 1 and 2.
        addLed(LedFunction.CPU, 1, LedLocation.SYSTEM_BOARD, 1,
               new LedAccessData(cmd, h8Data, (byte) 1, (byte) 0x01));
        addLed(LedFunction.DIMM, 1, LedLocation.SYSTEM_BOARD, 2,
               new LedAccessData(cmd, h8Data, (byte) 1, (byte) 0x02));
        // Three H8 entries share the third argument 1, with fourth arguments 0x01, 0x02 and 0x04.
        addLed(LedFunction.FAN, 1, LedLocation.FAN_BAY, 1,
               new LedAccessData(cmd, h8Data, (byte) 1, (byte) 0x04));
        addLed(LedFunction.POWER_SUPPLY, 1, LedLocation.POWER_BAY, 1,
               new ExpDevLedAccessData(cmd, (byte) 2, (byte) 0x01));
    }
}
