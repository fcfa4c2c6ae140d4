/*
 * Fills the inherited light path maps for this machine type through addLed. There are four CPU
 * entries with H8 access data and one expansion device entry for the power supply. The single
 * instance is created at class initialization and shared through getInstance.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.protocol.dotcommand.DMCPassThruCmd;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;

/**
 *
 * Light Path Table data for Mohawk (8665, 8666): H8 entries and one expansion device entry.
 */
public class MohawkLightPathTable extends LightPathTable {

    private static MohawkLightPathTable instance = new MohawkLightPathTable();

    public static MohawkLightPathTable getInstance() {

        return instance;
    }

    protected MohawkLightPathTable() {

        super();
        byte[] cmd = DMCPassThruCmd.DMC_ACCESS_COMMAND;
        // One H8Data object and one command array serve every H8 entry.
        H8Data h8Data = new H8Data((byte) 0x01, 8);
        // The four CPUs share the third argument 1 and take the single-bit masks 0x01, 0x02, 0x04
        // and 0x08. A group for PROCESSOR_BOARD or for CPU therefore holds LEDs at indices 1 to 4.
        addLed(LedFunction.CPU, 1, LedLocation.PROCESSOR_BOARD, 1,
               new LedAccessData(cmd, h8Data, (byte) 1, (byte) 0x01));
        addLed(LedFunction.CPU, 2, LedLocation.PROCESSOR_BOARD, 2,
               new LedAccessData(cmd, h8Data, (byte) 1, (byte) 0x02));
        addLed(LedFunction.CPU, 3, LedLocation.PROCESSOR_BOARD, 3,
               new LedAccessData(cmd, h8Data, (byte) 1, (byte) 0x04));
        addLed(LedFunction.CPU, 4, LedLocation.PROCESSOR_BOARD, 4,
               new LedAccessData(cmd, h8Data, (byte) 1, (byte) 0x08));
        // The expansion device entry is read through DMCLedAccess and throws when set.
        addLed(LedFunction.POWER_SUPPLY, 1, LedLocation.POWER_BAY, 1,
               new ExpDevLedAccessData(cmd, (byte) 2, (byte) 0x01));
    }
}
