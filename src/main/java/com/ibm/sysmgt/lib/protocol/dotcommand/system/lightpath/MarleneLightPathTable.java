/*
 * Fills the inherited light path maps for this machine type with three HawkLedAccessData entries.
 * Each pairs a function and index with a location and index. The single instance is created at
 * class initialization and shared through getInstance.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.protocol.hawk.system.lightpath.HawkLedAccessData;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;

/**
 *
 * Light Path Table data for Marlene (8842): Hawk LED status bytes.
 */
public class MarleneLightPathTable extends LightPathTable {

    private static MarleneLightPathTable instance = new MarleneLightPathTable();

    public static MarleneLightPathTable getInstance() {

        return instance;
    }

    protected MarleneLightPathTable() {

        super();
        // All three entries use the second argument 0x10 and are told apart only by their first
        // arguments, 0, 1 and 2.
        addLed(LedFunction.CPU, 1, LedLocation.PROCESSOR_BOARD, 1,
               new HawkLedAccessData((byte) 0, (byte) 0x10));
        addLed(LedFunction.DIMM, 1, LedLocation.SYSTEM_BOARD, 1,
               new HawkLedAccessData((byte) 1, (byte) 0x10));
        addLed(LedFunction.POWER_SUPPLY, 1, LedLocation.POWER_BAY, 1,
               new HawkLedAccessData((byte) 2, (byte) 0x10));
    }
}
