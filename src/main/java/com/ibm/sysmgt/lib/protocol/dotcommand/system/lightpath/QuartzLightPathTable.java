/*
 * Fills the inherited light path maps for this machine type with four HawkLedAccessData entries,
 * each pairing a function and index with a location and index. The single instance is created at
 * class initialization and returned by getInstance.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.protocol.hawk.system.lightpath.HawkLedAccessData;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;

/**
 *
 * Light Path Table data for Quartz (8669): Hawk LED status bytes.
 */
public class QuartzLightPathTable extends LightPathTable {

    private static QuartzLightPathTable instance = new QuartzLightPathTable();

    public static QuartzLightPathTable getInstance() {

        return instance;
    }

    protected QuartzLightPathTable() {

        super();
        // The two CPUs share the first argument 0 and are told apart by their second arguments,
        // 0x01 and 0x02.
        addLed(LedFunction.CPU, 1, LedLocation.PROCESSOR_BOARD, 1,
               new HawkLedAccessData((byte) 0, (byte) 0x01));
        addLed(LedFunction.CPU, 2, LedLocation.PROCESSOR_BOARD, 2,
               new HawkLedAccessData((byte) 0, (byte) 0x02));
        // The DIMM and power supply entries take the distinct first arguments 1 and 2.
        addLed(LedFunction.DIMM, 1, LedLocation.SYSTEM_BOARD, 1,
               new HawkLedAccessData((byte) 1, (byte) 0x01));
        addLed(LedFunction.POWER_SUPPLY, 1, LedLocation.POWER_BAY, 1,
               new HawkLedAccessData((byte) 2, (byte) 0x01));
    }
}
