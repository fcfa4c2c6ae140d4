/*
 * Checks the per-model LED tables and the byte layout of LED access data. Every public
 * MachineTypeModel constant except XS_8673 must give a non-empty table whose function and location
 * maps invert each other and whose locations all have access data. XS_8673, unknown and null
 * models must throw, and each LedAccessData constructor must place its bytes and indexes as
 * asserted.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.ibm.sysmgt.lib.comm.MachineTypeModel;
import com.ibm.sysmgt.lib.exception.LightPathNotSupportedException;
import com.ibm.sysmgt.lib.exception.MachineNotSupportedException;
import com.ibm.sysmgt.lib.protocol.dotcommand.DMCPassThruCmd;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;

import org.junit.Test;

public class LightPathTableTest
{
    /**
     * Message type byte that the expected read and write command data carry.
     */
    private static final byte TYPE = MsgLPLedStatus.MSG_LP_LED_STATUS;

    @Test
    public void everyNamedModelHasATableWhoseMapsAgree() throws Exception
    {
        // Reflection picks up each public field, and the cast below treats every one as a static
        // String model code, so a field of another type would break the test.
        Field[] fields = MachineTypeModel.class.getFields();
        for (int i = 0; i < fields.length; i++)
        {
            String model = (String) fields[i].get(null);
            // Skipped here because its constructor throws, as unsupportedModelsAreTold asserts.
            if (MachineTypeModel.XS_8673.equals(model))
            {
                continue;
            }
            LightPathTable table = new LightPathTable(model);
            Hashtable functionToLocation = table.getFunctionToLocation();
            Hashtable locationToFunction = table.getLocationToFunction();
            assertFalse(model, functionToLocation.isEmpty());
            // Equal counts, together with the per-function checks below, tie each function's
            // location to an access entry.
            assertEquals(model, functionToLocation.size(), table.getLocationToAccess().size());
            Enumeration e = functionToLocation.keys();
            while (e.hasMoreElements())
            {
                KeyIndex function = (KeyIndex) e.nextElement();
                KeyIndex location = (KeyIndex) functionToLocation.get(function);
                // Round trip: mapping a function to its location and back must return that same
                // function.
                assertEquals(model, function, locationToFunction.get(location));
                assertNotNull(model, table.getLocationToAccess().get(location));
            }
        }
    }

    @Test
    public void unsupportedModelsAreTold() throws Exception
    {
        assertThrows(LightPathNotSupportedException.class, () -> new LightPathTable(MachineTypeModel.XS_8673));
        // A model string with no table, like null, fails with a different exception from XS_8673.
        assertThrows(MachineNotSupportedException.class, () -> new LightPathTable("9999"));
        assertThrows(MachineNotSupportedException.class, () -> new LightPathTable(null));
    }

    @Test
    public void accessDataIndexes()
    {
        byte[] dmcAccess = DMCPassThruCmd.DMC_ACCESS_COMMAND;
        H8Data h8Data = new H8Data((byte) 0x01, 3);
        // Worked H8 case with the DMC access command: read data is the H8 address 0x01, TYPE, then
        // group 2; write data puts 5 after TYPE, then 0xfb, which is the mask 0x04 inverted.
        LedAccessData h8 = new LedAccessData(dmcAccess, h8Data, (byte) 2, (byte) 0x04);
        assertEquals(1, h8.dataIndex);
        assertEquals(3, h8.returnDataIndex);
        assertArrayEquals(new byte[] {0x01, TYPE, 2}, h8.readCmdData);
        assertArrayEquals(new byte[] {0x01, TYPE, 5, 0, (byte) 0xfb, 0}, h8.writeCmdData);

        // Any other access command drops the leading address byte from both read and write data.
        LedAccessData h8Direct = new LedAccessData(new byte[] {0x01}, h8Data, (byte) 2, (byte) 0x04);
        assertArrayEquals(new byte[] {TYPE, 2}, h8Direct.readCmdData);
        assertArrayEquals(new byte[] {TYPE, 5, 0, (byte) 0xfb, 0}, h8Direct.writeCmdData);

        // DMC variant leads with the given 0x10 and reads with 0 where H8 had the group byte; its
        // reply data index is 4, one past H8's 3.
        LedAccessData dmc = new LedAccessData(dmcAccess, new DMCData(2), (byte) 0x10, (byte) 2, (byte) 0x04);
        assertEquals(1, dmc.dataIndex);
        assertEquals(4, dmc.returnDataIndex);
        assertArrayEquals(new byte[] {0x10, TYPE, 0}, dmc.readCmdData);
        assertArrayEquals(new byte[] {0x10, TYPE, 2, 0, (byte) 0xfb}, dmc.writeCmdData);

        // Expansion device entries carry no read command data, with data index 2 and reply index
        // 4.
        ExpDevLedAccessData expDev = new ExpDevLedAccessData(dmcAccess, (byte) 3, (byte) 0x08);
        assertEquals(2, expDev.dataIndex);
        assertEquals(4, expDev.returnDataIndex);
        assertEquals(0x08, expDev.bitMask);
        assertNull(expDev.readCmdData);
    }
}
