/*
 * Runs the light path interface against simulated devices. It builds a factory around a simulated
 * service processor given "8654", prints an LED table for a CPU function key and a system board
 * location key, then sets CPU LED 2 and reads it back. It then reads LED 2 of the processor board
 * through a second interface from the same factory, and does a set and read on a fan LED of a
 * simulated Hawk device.
 */
import com.ibm.sysmgt.lib.LightPathInterfaceFactory;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedGroupKey;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;
import com.ibm.sysmgt.lib.system.lightpath.LedStatus;
import com.ibm.sysmgt.lib.system.lightpath.LightPathInterface;

import devices.SimulatedHawk;
import devices.SimulatedServiceProcessor;

/**
 * Reads and sets light path LEDs through the simulated devices in stubs/.
 */
public class LightPathExample
{
    public static void main(String[] args) throws Exception
    {
        LightPathInterfaceFactory spFactory =
            LightPathInterfaceFactory.getLightPathInterfaceFactory(new SimulatedServiceProcessor("8654"));
        LightPathInterface lightPath = spFactory.getLightPath(true);
        // Function and location keys are both LedGroupKey values, so one array can hold both kinds
        // for a single table request.
        LedGroupKey[] keys = {LedFunction.CPU, LedLocation.SYSTEM_BOARD};
        lightPath.getLedTable(keys).print();

        lightPath.setLed(LedFunction.CPU, 2, LedStatus.ON);
        // The read comes from the same interface right after the set, so the printout shows what
        // setLed left behind.
        System.out.println("Service processor: " + lightPath.getLed(LedFunction.CPU, 2));

        // Reuses the factory from above with a machine type string and a byte; its printout is
        // labelled as the expansion device.
        LightPathInterface expansionDevice = spFactory.getLightPath(true, "8654", (byte) 0x01);
        System.out.println("Expansion device: " + expansionDevice.getLed(LedLocation.PROCESSOR_BOARD, 2));

        LightPathInterface hawk =
            LightPathInterfaceFactory.getLightPathInterfaceFactory(new SimulatedHawk((byte) 3)).getLightPath(true);
        hawk.setLed(LedFunction.FAN, 1, LedStatus.ON);
        System.out.println("Hawk: " + hawk.getLed(LedFunction.FAN, 1));
    }
}
