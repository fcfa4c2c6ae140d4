/*
 * Drives the dot-command light path through the factory, using a SimulatedServiceProcessor for
 * 8654. The tests preset or read a device's group bytes directly with device and groups. They then
 * check that getLed, setLed, the group calls and print agree with those bytes: reads decode the
 * group bits, and each single-LED write changes only that LED's bits. The last test checks that
 * LED status commands reach the device address named by the session or message.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.sysmgt.lib.LightPathInterfaceFactory;
import com.ibm.sysmgt.lib.comm.CommProvider;
import com.ibm.sysmgt.lib.comm.localrs485.ExpansionDeviceBase;
import com.ibm.sysmgt.lib.exception.DataInvalidException;
import com.ibm.sysmgt.lib.exception.LightPathException;
import com.ibm.sysmgt.lib.exception.SPException;
import com.ibm.sysmgt.lib.protocol.dotcommand.DCCommSession;
import com.ibm.sysmgt.lib.protocol.dotcommand.DMCPassThruCmd;
import com.ibm.sysmgt.lib.protocol.dotcommand.ExpDevCommSession;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedGroupInterface;
import com.ibm.sysmgt.lib.system.lightpath.LedGroupKey;
import com.ibm.sysmgt.lib.system.lightpath.LedInterface;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;
import com.ibm.sysmgt.lib.system.lightpath.LedStatus;
import com.ibm.sysmgt.lib.system.lightpath.LightPathInterface;

import devices.SimulatedServiceProcessor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ListIterator;

import org.junit.Test;

/**
 * Families 1 and 4 over a simulated 8654 (Spiderweb): CPU 1 and 2 share group 1, DIMM 1 is in
 * group 2, FAN_BAY 1 has two entries in group 3, POWER_SUPPLY 1 is an expansion device entry.
 */
public class LightPathTest
{
    /**
     * JUnit builds a new test instance for each test, so each test starts with every device's
     * group bytes at zero.
     */
    private SimulatedServiceProcessor sp = new SimulatedServiceProcessor("8654");

    /**
     * The LED bytes persist in sp, so separate lightPath() results within a test see the same
     * state.
     */
    private LightPathInterface lightPath() throws SPException
    {
        return LightPathInterfaceFactory.getLightPathInterfaceFactory(sp).getLightPath(true);
    }

    /**
     * Sends [address, type, length, groups...] straight to sp. A non-empty groups array overwrites
     * that device's group bytes from the first, and an empty one reads them back as [type, count,
     * groups...]. sp takes the copy length from the array, not from the length byte.
     */
    private byte[] device(int address, int length, byte[] groups) throws SPException
    {
        byte[] data = new byte[3 + groups.length];
        data[0] = (byte) address;
        data[1] = MsgLPLedStatus.MSG_LP_LED_STATUS;
        data[2] = (byte) length;
        System.arraycopy(groups, 0, data, 3, groups.length);
        return sp.sendCommand(DMCPassThruCmd.DMC_ACCESS_COMMAND, data);
    }

    /**
     * Device 1's bytes as replied: the first group byte is at index 2, the third at index 4.
     */
    private byte[] groups() throws SPException
    {
        return device(1, 2, new byte[0]);
    }

    @Test
    public void factoryPicksTheSessionByFamily() throws Exception
    {
        assertTrue(lightPath() instanceof LightPath);
        // An expansion device base at address 0x05 also yields a LightPath.
        ExpansionDeviceBase expDev = ExpansionDeviceBase.getExpansionDeviceBase(new DCCommSession(sp), (byte) 0x05);
        assertTrue(LightPathInterfaceFactory.getLightPathInterfaceFactory(expDev).getLightPath(true) instanceof LightPath);
        // A provider reporting management hardware family 3 is refused by the factory getter
        // itself with DataInvalidException.
        assertThrows(DataInvalidException.class, () -> LightPathInterfaceFactory.getLightPathInterfaceFactory(new CommProvider()
        {
            public int getManagementHardwareFamily()
            {
                return 3;
            }
        }));
    }

    @Test
    public void expansionDeviceReadsThroughTheServiceProcessor() throws Exception
    {
        // Sets device 1's fourth group to 0x01. The expansion device light path at 0x01 reads it
        // as POWER_SUPPLY 1 ON while CPU 1 stays OFF, and the one at 0x02 reads its own bytes,
        // still zero.
        device(1, 6, new byte[] {0, 0, 0, 0x01});
        LightPathInterface expDev = LightPathInterfaceFactory.getLightPathInterfaceFactory(sp).getLightPath(true, "8654", (byte) 0x01);
        assertSame(LedStatus.ON, expDev.getLed(LedFunction.POWER_SUPPLY, 1).getStatus());
        assertSame(LedStatus.OFF, expDev.getLed(LedFunction.CPU, 1).getStatus());
        LightPathInterface second = LightPathInterfaceFactory.getLightPathInterfaceFactory(sp).getLightPath(true, "8654", (byte) 0x02);
        assertSame(LedStatus.OFF, second.getLed(LedFunction.POWER_SUPPLY, 1).getStatus());
    }

    @Test
    public void readsAnLedByFunctionAndByLocation() throws Exception
    {
        // First group 0x02 means CPU 2 is on and CPU 1 off, so CPU 2 is bit 0x02 and its
        // PROCESSOR_BOARD index equals its CPU index.
        device(1, 3, new byte[] {0x02});
        LightPathInterface lightPath = lightPath();
        LedInterface led = lightPath.getLed(LedFunction.CPU, 2);
        assertSame(LedLocation.PROCESSOR_BOARD, led.getLocation());
        assertEquals(2, led.getLocationIndex());
        assertSame(LedStatus.ON, led.getStatus());
        led = lightPath.getLed(LedLocation.PROCESSOR_BOARD, 1);
        assertSame(LedFunction.CPU, led.getFunction());
        assertSame(LedStatus.OFF, led.getStatus());
        // FAN_BAY 2 has no entry for this model, so reading it throws.
        assertThrows(LightPathException.class, () -> lightPath.getLed(LedLocation.FAN_BAY, 2));
    }

    @Test
    public void setsOneLedAndLeavesTheOthers() throws Exception
    {
        LightPathInterface lightPath = lightPath();
        // Trace of the first group: CPU 1 ON gives 0x01, PROCESSOR_BOARD 2 (CPU 2) ON gives 0x03,
        // and CPU 1 OFF clears only bit 0x01, leaving 0x02.
        lightPath.setLed(LedFunction.CPU, 1, LedStatus.ON);
        lightPath.setLed(LedLocation.PROCESSOR_BOARD, 2, LedStatus.ON);
        lightPath.setLed(LedFunction.CPU, 1, LedStatus.OFF);
        assertEquals(0x02, groups()[2]);
        assertSame(LedStatus.OFF, lightPath.getLed(LedFunction.CPU, 1).getStatus());
        // This light path refuses POWER_SUPPLY 1, and it refuses any status other than ON or OFF.
        assertThrows(LightPathException.class, () -> lightPath.setLed(LedFunction.POWER_SUPPLY, 1, LedStatus.ON));
        assertThrows(LightPathException.class, () -> lightPath.setLed(LedFunction.CPU, 1, LedStatus.UNAVAILABLE));
    }

    @Test
    public void locationWithSeveralEntriesIsOnWhereAnyIs() throws Exception
    {
        // FAN_BAY 1 has two entries in the third group. With only 0x02 set it reads ON; OFF clears
        // both bits to 0, and ON sets both to 0x03.
        device(1, 5, new byte[] {0, 0, 0x02});
        LightPathInterface lightPath = lightPath();
        assertSame(LedStatus.ON, lightPath.getLed(LedFunction.FAN, 1).getStatus());
        lightPath.setLed(LedFunction.FAN, 1, LedStatus.OFF);
        assertEquals(0, groups()[4]);
        lightPath.setLed(LedFunction.FAN, 1, LedStatus.ON);
        assertEquals(0x03, groups()[4]);
    }

    @Test
    public void readsAndSetsGroups() throws Exception
    {
        LightPathInterface lightPath = lightPath();
        // After DIMM 1 is turned on, the ON group holds that LED and nothing else.
        lightPath.setLed(LedFunction.DIMM, 1, LedStatus.ON);
        ListIterator on = lightPath.getLedGroup(LedStatus.ON).listIterator();
        assertSame(LedFunction.DIMM, ((LedInterface) on.next()).getFunction());
        assertTrue(!on.hasNext());

        LedGroupInterface cpus = lightPath.getLedGroup(LedFunction.CPU);
        // Setting the whole CPU group ON sets both CPU bits in the first group.
        lightPath.setLedGroup(LedFunction.CPU, cpus, LedStatus.ON);
        assertEquals(0x03, groups()[2]);
        // DIMM 1 added to the CPU group fails the CPU key, so setLedGroup throws, and the
        // unchanged 0x03 shows nothing was written.
        cpus.setLed(3, lightPath.getLed(LedFunction.DIMM, 1));
        assertThrows(LightPathException.class, () -> lightPath.setLedGroup(LedFunction.CPU, cpus, LedStatus.OFF));
        assertEquals(0x03, groups()[2]);
    }

    @Test
    public void printsOneGroupForEachKey() throws Exception
    {
        lightPath().setLed(LedFunction.CPU, 2, LedStatus.ON);
        LedGroupKey[] keys = {LedFunction.CPU, LedLocation.SYSTEM_BOARD};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // System.out is swapped for a buffer and restored in finally, so a failing print cannot
        // leave later output redirected.
        System.setOut(new PrintStream(out, true));
        try
        {
            lightPath().getLedTable(keys).print();
        }
        finally
        {
            System.setOut(stdout);
        }
        String eol = System.lineSeparator();
        // Each key prints as a heading line, followed by its LEDs indented four spaces as function
        // index at location index: status.
        assertEquals("CPU" + eol + "    CPU 1 at PROCESSOR_BOARD 1: OFF" + eol + "    CPU 2 at PROCESSOR_BOARD 2: ON" + eol
                     + "SYSTEM_BOARD" + eol + "    DIMM 1 at SYSTEM_BOARD 1: OFF" + eol, out.toString());
    }

    @Test
    public void ledStatusIsPassedThroughToTheDeviceAddress() throws Exception
    {
        // Device 5's first group is set to 0x7f. A plain DCCommSession reads another device, still
        // all zero, while a session on the expansion device at 0x05 reads 0x7f. A message parsed
        // from bytes naming 0x05 also reads 0x7f, though it is sent through a plain DCCommSession.
        device(5, 3, new byte[] {0x7f});
        assertEquals(0, DMCLedAccess.getStatus(new DCCommSession(sp))[2]);
        ExpansionDeviceBase expDev = ExpansionDeviceBase.getExpansionDeviceBase(new DCCommSession(sp), (byte) 0x05);
        assertEquals(0x7f, DMCLedAccess.getStatus(new ExpDevCommSession(expDev))[2]);

        MsgLPLedStatus msg = new MsgLPLedStatus(new DCCommSession(sp));
        msg.getCmdFromBytes(new byte[] {0x05, MsgLPLedStatus.MSG_LP_LED_STATUS, 2});
        assertEquals(0x7f, msg.sendSPCommand(new DCCommSession(sp))[2]);
    }
}
