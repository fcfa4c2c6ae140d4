/*
 * Drives the Hawk light path through the factory against a SimulatedHawk with box ID 3, reading
 * its eight status bytes back with status(). The tests check that the box ID chooses the table and
 * that single and group writes change only the named bits. They also check that a group write with
 * a mismatched LED leaves the bytes untouched, and that a location with no access entries is
 * refused.
 */
package com.ibm.sysmgt.lib.protocol.hawk.system.lightpath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.sysmgt.lib.LightPathInterfaceFactory;
import com.ibm.sysmgt.lib.exception.LightPathException;
import com.ibm.sysmgt.lib.exception.SPException;
import com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath.KeyIndex;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedGroupInterface;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;
import com.ibm.sysmgt.lib.system.lightpath.LedStatus;
import com.ibm.sysmgt.lib.system.lightpath.LightPathInterface;

import devices.SimulatedHawk;

import java.util.Hashtable;
import java.util.ListIterator;

import org.junit.Test;

/**
 * Box ID 3 is an 8685 (Avatar): CPU 1 and 2 share status byte 0, DIMM 1 is in byte 1; five LEDs.
 */
public class HawkLightPathTest
{
    /**
     * A new instance per test, so all eight status bytes start at zero.
     */
    private SimulatedHawk hawk = new SimulatedHawk((byte) 3);

    private LightPathInterface lightPath() throws SPException
    {
        return LightPathInterfaceFactory.getLightPathInterfaceFactory(hawk).getLightPath(true);
    }

    /**
     * Reads the bytes directly from the device, bypassing the light path.
     */
    private byte[] status() throws SPException
    {
        return hawk.sendCommand(HawkLedAccess.GET_LED_STATUS, new byte[0]);
    }

    @Test
    public void boxIdPicksTheTable() throws Exception
    {
        assertTrue(lightPath() instanceof HawkLightPath);
        int count = 0;
        // The update clause advances the iterator, so count ends as the number of LEDs, all OFF at
        // first.
        for (ListIterator off = lightPath().getLedGroup(LedStatus.OFF).listIterator(); off.hasNext(); off.next())
        {
            count++;
        }
        assertEquals(5, count);
        // Asking a Hawk session for an expansion device light path by model and address returns
        // null.
        assertNull(LightPathInterfaceFactory.getLightPathInterfaceFactory(hawk).getLightPath(true, "8685", (byte) 0x01));
        // Box ID 42 has no table, so getLightPath throws.
        assertThrows(LightPathException.class,
                     () -> LightPathInterfaceFactory.getLightPathInterfaceFactory(new SimulatedHawk((byte) 42)).getLightPath(true));
    }

    @Test
    public void setsOneLedOnThenOffTwice() throws Exception
    {
        LightPathInterface lightPath = lightPath();
        // Byte 0 traced: CPU 1 ON gives 0x01, CPU 2 ON gives 0x03, and turning CPU 1 OFF twice
        // leaves 0x02, so clearing a bit that is already clear changes nothing.
        lightPath.setLed(LedFunction.CPU, 1, LedStatus.ON);
        assertSame(LedStatus.ON, lightPath.getLed(LedFunction.CPU, 1).getStatus());
        lightPath.setLed(LedFunction.CPU, 2, LedStatus.ON);
        lightPath.setLed(LedFunction.CPU, 1, LedStatus.OFF);
        lightPath.setLed(LedFunction.CPU, 1, LedStatus.OFF);
        assertEquals(0x02, status()[0]);
        assertSame(LedStatus.OFF, lightPath.getLed(LedFunction.CPU, 1).getStatus());
    }

    @Test
    public void setsAGroupAndRefusesAMismatchedLed() throws Exception
    {
        LightPathInterface lightPath = lightPath();
        LedGroupInterface cpus = lightPath.getLedGroup(LedFunction.CPU);
        // DIMM 1 placed in the CPU group fails the function match, so the write throws and all
        // eight bytes stay zero.
        cpus.setLed(5, lightPath.getLed(LedFunction.DIMM, 1));
        assertThrows(LightPathException.class, () -> lightPath.setLedGroup(LedFunction.CPU, cpus, LedStatus.ON));
        assertArrayEquals(new byte[8], status());
        // A group fresh from getLedGroup passes and sets both CPU bits.
        lightPath.setLedGroup(LedFunction.CPU, lightPath.getLedGroup(LedFunction.CPU), LedStatus.ON);
        assertEquals(0x03, status()[0]);
    }

    @Test
    public void setsEveryEntryOfALocationAndRefusesALocationWithNone() throws Exception
    {
        HawkLightPath lightPath = (HawkLightPath) lightPath();
        // Works on a copy of the map, so the entries put and removed below never reach the map
        // that was there before.
        lightPath.locationToAccess = new Hashtable(lightPath.locationToAccess);
        // Two entries for FAN_BAY 1 in byte 2, bits 0x01 and 0x04: FAN 1 ON writes both as 0x05,
        // and the group OFF clears both.
        HawkLedAccessData[] fanEntries = {new HawkLedAccessData((byte) 2, (byte) 0x01), new HawkLedAccessData((byte) 2, (byte) 0x04)};
        lightPath.locationToAccess.put(new KeyIndex(LedLocation.FAN_BAY, 1), fanEntries);
        lightPath.setLed(LedFunction.FAN, 1, LedStatus.ON);
        assertEquals(0x05, status()[2]);
        LedGroupInterface fans = lightPath.getLedGroup(LedFunction.FAN);
        lightPath.setLedGroup(LedFunction.FAN, fans, LedStatus.OFF);
        assertEquals(0, status()[2]);
        // With FAN_BAY 1 unmapped, the group still holds FAN 1, so writing it throws.
        lightPath.locationToAccess.remove(new KeyIndex(LedLocation.FAN_BAY, 1));
        assertThrows(LightPathException.class, () -> lightPath.setLedGroup(LedFunction.FAN, fans, LedStatus.ON));
    }
}
