/*
 * Builds one shared table of HawkLedAccessData entries, created once by the static initializer. It
 * covers only two CPU LEDs and one DIMM LED, so any other function or location key is absent from
 * it.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.protocol.hawk.system.lightpath.HawkLedAccessData;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;

/**
 *
 * Light Path Table data for BladeRunner (8678, 8832): Hawk LED status bytes.
 */
public class BladeRunnerLightPathTable extends LightPathTable {

    private static BladeRunnerLightPathTable instance = new BladeRunnerLightPathTable();

    public static BladeRunnerLightPathTable getInstance() {

        return instance;
    }

    protected BladeRunnerLightPathTable() {

        super();
        // The CPU entries share the first argument 0 and use different second arguments.
        addLed(LedFunction.CPU, 1, LedLocation.PROCESSOR_BOARD, 1,
               new HawkLedAccessData((byte) 0, (byte) 0x01));
        addLed(LedFunction.CPU, 2, LedLocation.PROCESSOR_BOARD, 2,
               new HawkLedAccessData((byte) 0, (byte) 0x02));
        addLed(LedFunction.DIMM, 1, LedLocation.SYSTEM_BOARD, 1,
               new HawkLedAccessData((byte) 1, (byte) 0x01));
    }
}
