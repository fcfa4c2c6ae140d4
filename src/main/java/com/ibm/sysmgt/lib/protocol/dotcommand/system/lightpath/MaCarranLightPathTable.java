/*
 * Fills the inherited light path maps for this machine type with one HawkLedAccessData entry per
 * LED, each built from two byte values. The single instance is created during class initialization
 * and returned by getInstance.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.protocol.hawk.system.lightpath.HawkLedAccessData;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;

/**
 *
 * Light Path Table data for MaCarran (8839): Hawk LED status bytes.
 */
public class MaCarranLightPathTable extends LightPathTable {

    private static MaCarranLightPathTable instance = new MaCarranLightPathTable();

    public static MaCarranLightPathTable getInstance() {

        return instance;
    }

    protected MaCarranLightPathTable() {

        super();
        // The CPU and DIMM entries share the first argument 0 and are told apart only by their
        // second arguments, 0x01 and 0x04.
        addLed(LedFunction.CPU, 1, LedLocation.PROCESSOR_BOARD, 1,
               new HawkLedAccessData((byte) 0, (byte) 0x01));
        addLed(LedFunction.DIMM, 1, LedLocation.SYSTEM_BOARD, 1,
               new HawkLedAccessData((byte) 0, (byte) 0x04));
        // The fan and power supply entries use the distinct first arguments 1 and 2.
        addLed(LedFunction.FAN, 1, LedLocation.FAN_BAY, 1,
               new HawkLedAccessData((byte) 1, (byte) 0x01));
        addLed(LedFunction.POWER_SUPPLY, 1, LedLocation.POWER_BAY, 1,
               new HawkLedAccessData((byte) 2, (byte) 0x01));
    }
}
