package com.ibm.sysmgt.lib.protocol.hawk.system.lightpath;

import com.ibm.sysmgt.lib.comm.MachineTypeModel;
import com.ibm.sysmgt.lib.comm.hawk.HawkCommSession;
import com.ibm.sysmgt.lib.exception.DataInvalidException;
import com.ibm.sysmgt.lib.exception.LightPathException;
import com.ibm.sysmgt.lib.exception.MachineNotSupportedException;
import com.ibm.sysmgt.lib.exception.SPException;
import com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath.KeyIndex;
import com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath.Led;
import com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath.LedAccessData;
import com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath.LedGroup;
import com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath.LedTable;
import com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath.LightPath;
import com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath.LightPathTable;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedGroupInterface;
import com.ibm.sysmgt.lib.system.lightpath.LedGroupKey;
import com.ibm.sysmgt.lib.system.lightpath.LedInterface;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;
import com.ibm.sysmgt.lib.system.lightpath.LedStatus;
import com.ibm.sysmgt.lib.system.lightpath.LedTableInterface;
import com.ibm.sysmgt.lib.system.lightpath.LightPathInterface;
import com.ibm.util.debug.ASMLog;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListIterator;
import java.util.Vector;

public class HawkLightPath implements LightPathInterface
{
    protected Hashtable functionToLocation;
    protected Hashtable locationToFunction;
    protected Hashtable locationToAccess;
    protected HawkCommSession session;

    public HawkLightPath(HawkCommSession session) throws LightPathException, SPException
    {
        this.session = session;

        try
        {
            // The model number picks which LightPathTable is loaded. All three maps come from that
            // one table, so they describe the same machine.
            String modelNumber = getMachineModelNumber();
            LightPathTable lpTable = new LightPathTable(modelNumber);
            functionToLocation = lpTable.getFunctionToLocation();
            locationToFunction = lpTable.getLocationToFunction();
            locationToAccess = lpTable.getLocationToAccess();
        }
        catch (SPException spe)
        {
            throw spe;
        }
    }

    private String getMachineModelNumber() throws LightPathException
    {
        final byte BOXID_BLADECENTER = 7;
        final byte HAWKTYPE_XS8685 = 0x0003;
        final byte HAWKTYPE_xSeries230 = 0x0005;
        final byte HAWKTYPE_xSeries232 = 0x0004;
        final byte HAWKTYPE_xSeries235 = 0x0006;
        final byte HAWKTYPE_xSeries236 = 0x0002;
        final byte HAWKTYPE_xSeries238 = 0x0001;
        final byte HAWKTYPE_xSeries246 = 0x0008;
        final byte HAWKTYPE_xSeries246_2CPU = 0x0010;

        try
        {
            String modelNumber;
            // The box ID reported by the service processor selects the machine model. Two
            // different IDs lead to the same model.
            byte boxID = session.system_information.getBoxID();
            if (HAWKTYPE_XS8685 == boxID)
            {
                modelNumber = MachineTypeModel.XS_8685;
            }
            else if (HAWKTYPE_xSeries230 == boxID)
            {
                modelNumber = MachineTypeModel.XS_8670;
            }
            else if (HAWKTYPE_xSeries232 == boxID)
            {
                modelNumber = MachineTypeModel.XS_8671;
            }
            else if (HAWKTYPE_xSeries235 == boxID)
            {
                modelNumber = MachineTypeModel.XS_8676;
            }
            else if (HAWKTYPE_xSeries236 == boxID)
            {
                modelNumber = MachineTypeModel.XS_8669;
            }
            else if (HAWKTYPE_xSeries238 == boxID)
            {
                modelNumber = MachineTypeModel.XS_8669;
            }
            else if (BOXID_BLADECENTER == boxID)
            {
                modelNumber = MachineTypeModel.XS_8678;
            }
            else if (HAWKTYPE_xSeries246 == boxID)
            {
                modelNumber = MachineTypeModel.XS_8832;
            }
            else if (HAWKTYPE_xSeries246_2CPU == boxID)
            {
                modelNumber = MachineTypeModel.XS_8839;
            }
            else if (9 == boxID)
            {
                modelNumber = MachineTypeModel.XS_8842;
            }
            else
            {
                // An unknown box ID ends construction. This exception, like any other from the
                // lookup, is wrapped below into a LightPathException that carries the original
                // message.
                throw new MachineNotSupportedException("Machine for hawkType: " + boxID + " was not found.");
            }
            return modelNumber;
        }
        catch (Exception exe)
        {
            throw new LightPathException("Unable to determine machine Type\n" + exe.getMessage());
        }
    }

    /**
     * Get a LedTableInterface filled with one LED group for each of the
     * specified group keys. The caller can output them using the
     * LedTableInterface.print() method.
     * <p>
     * Command - Get LED Status
     * <p>
     * Code Level - N/A
     * <p>
     * Permissions - N/A
     * 
     * @param keys
     *            the group keys to build the table for
     * @return LED table containing the LED information
     * @throws SPException
     */

    public LedTableInterface getLedTable(LedGroupKey[] keys) throws SPException
    {
        // Each key gets its own group in key order, and each group reads the LED status again.
        LedTable table = new LedTable();
        table.setGroupKeys(keys);
        for (int i = 0; i < keys.length; i++)
        {
            table.addLedGroup(getLedGroup(keys[i]));
        }
        return table;
    }

    /**
     * Sets a LedTableInterface. This method is <strong>not</strong>
     * implemented.
     * <p>
     * Command - Set LED Status
     * <p>
     * Code Level - N/A
     * <p>
     * Permissions - N/A
     * 
     * @param inLedTable
     *            LED table with properties to set
     * @throws SPException
     */
    public void setLedTable(LedTableInterface inLedTable) throws SPException
    {
        // Not Implemented
    }

    /**
     * Get a LedGroupInterface filled out with the available Leds for the
     * LedGroupKey provided, grouped by the specified type (function, location
     * or status). Unsupported key types cause a LightPathException.
     * <p>
     * Command - Get LED Status
     * <p>
     * Code Level - N/A
     * <p>
     * Permissions - N/A
     * 
     * @param key
     *            the group key to collect the LEDs for
     * @return LED group containing the LED information
     * @throws SPException
     */
    public LedGroupInterface getLedGroup(LedGroupKey key) throws SPException
    {
        LedInterface led;
        KeyIndex locIndex;
        KeyIndex functIndex;
        LedGroup group = new LedGroup();
        group.setKey(key);

        LedGroupKey keyType = key.getKeyType();
        // All LEDs of the group are read from this one status snapshot, so one hardware read
        // serves the whole group.
        byte ledStatusData[] = HawkLedAccess.getStatus(session);
        if (keyType == LedGroupKey.LEDFUNCTION)
        {
            Enumeration e = functionToLocation.keys();
            while (e.hasMoreElements())
            {
                functIndex = (KeyIndex) e.nextElement();
                // Keys are matched by identity, so the caller must pass the same shared constant
                // objects that the tables were built with.
                if (functIndex.key == key)
                {
                    led = getLed(functIndex.key, functIndex.index, ledStatusData);
                    group.setLed(functIndex.index, led);
                }
            }
            return group;
        }
        else if (keyType == LedGroupKey.LEDLOCATION)
        {
            Enumeration e = locationToFunction.keys();
            while (e.hasMoreElements())
            {
                locIndex = (KeyIndex) e.nextElement();
                if (locIndex.key == key)
                {
                    led = getLed(locIndex.key, locIndex.index, ledStatusData);
                    group.setLed(locIndex.index, led);
                }
            }
            return group;
        }
        else if (keyType == LedGroupKey.LEDSTATUS)
        {
            // Status groups are numbered 0, 1, 2 in the order the Hashtable enumerates its keys,
            // not by location index, so the numbering is not stable between tables.
            int i = 0;
            Enumeration e = locationToFunction.keys();
            while (e.hasMoreElements())
            {
                locIndex = (KeyIndex) e.nextElement();
                // Here the key is a location, so the location branch of the lookup resolves the
                // LED's function.
                led = getLed(locIndex.key, locIndex.index, ledStatusData);
                if (led.getStatus() == key)
                {
                    group.setLed(i++, led);
                }
            }
            return group;
        }
        else
        {
            throw new LightPathException(keyType + " is not a supported group key for getLedGroup");
        }
    }

    /**
     * Collects the LEDs of the given group that match the key's type into a
     * local group. No LED status is sent to the hardware.
     * <p>
     * Command - Set LED Status
     * <p>
     * Code Level - N/A
     * <p>
     * Permissions - N/A
     * 
     * @param key
     *            the group key
     * @param inLedGroup
     *            LED group with properties to set
     * @throws SPException
     */
    public void setLedGroup(LedGroupKey key, LedGroupInterface inLedGroup) throws SPException
    {
        // The matching LEDs are renumbered from 0 in iteration order, and the result stays in this
        // local group.
        LedGroupInterface ledGroup = new LedGroup();
        LedInterface ledInterface;
        int ledIndex = 0;

        ListIterator listIterator = inLedGroup.listIterator();
        while (listIterator.hasNext())
        {
            ledInterface = (LedInterface) listIterator.next();
            if ((key == ledInterface.getFunction().getKeyType()) || (key == ledInterface.getLocation().getKeyType())
                    || (key == ledInterface.getStatus().getKeyType()))
            {

                ledGroup.setLed(ledIndex, ledInterface);
                ledIndex++;
            }
        }

    }

    /**
     * Sets all LEDs of the given group to the given status. Every LED in the
     * group must match the key by function, location or status, otherwise a
     * LightPathException is thrown.
     * <p>
     * Command - Set LED Status
     * <p>
     * Code Level - N/A
     * <p>
     * Permissions - N/A
     * 
     * @param key
     *            the group key
     * @param inLedGroup
     *            LED group with properties to set
     * @param status
     *            the status to set for all LEDs of the group
     * @throws SPException
     */
    public void setLedGroup(LedGroupKey key, LedGroupInterface inLedGroup, LedStatus status) throws SPException
    {
        // Get status of ALL LEDS
        byte ledStatusData[] = HawkLedAccess.getStatus(session);

        // Get access data for each LED of the group
        Vector accessMethods = new Vector();
        LedInterface led;
        ListIterator listIt = inLedGroup.listIterator();

        while (listIt.hasNext())
        {
            led = (LedInterface) listIt.next();
            // Every LED is checked before anything is written. One LED that matches the key by
            // none of function, location or status aborts the call with no write to the hardware.
            if ((led.getFunction() != key) && (led.getLocation() != key) && (led.getStatus() != key))
            {
                throw new LightPathException(key + " is not a supported group key for setLedGroup");
            }
            KeyIndex locationKey = new KeyIndex(led.getLocation(), led.getLocationIndex());
            accessMethods.addAll(Arrays.asList(LightPath.getAccessData(locationToAccess, locationKey)));
        }
        // Set status of LEDS
        HawkLedAccess.setStatus(session, buildLedStatusBuffer(status, accessMethods, ledStatusData));

    }

    /**
     * The caller's status array is changed in place and returned, so every byte not addressed by
     * an access entry is sent back exactly as it was read.
     */
    protected byte[] buildLedStatusBuffer(LedStatus key, Vector accessMethods, byte ledStatusData[])
            throws LightPathException
    {
        HawkLedAccessData hawkData;

        ListIterator listIterator = accessMethods.listIterator();
        while (listIterator.hasNext())
        {
            hawkData = (HawkLedAccessData) listIterator.next();
            int index = hawkData.getLedGroupAddress();
            int bitMask = hawkData.getBitMask();
            int groupValue = ledStatusData[index];

            if (LedStatus.ON == key)
            {
                // The byte is widened to an int for the OR and cut back to its low 8 bits on the
                // store at the end of the loop. For example, byte 0x12 with mask 0x04 becomes
                // 0x16, and the other LEDs in that byte keep their bits.
                groupValue = groupValue | bitMask;
            }
            else if (LedStatus.OFF == key)
            {
                groupValue = groupValue & ~bitMask;
            }
            else
            {
                throw new LightPathException("Unable to set the value of an LED to " + key.getKeyType());
            }

            ledStatusData[index] = (byte) groupValue;
        }

        return ledStatusData;
    }

    /**
     * Get the LED, with its current status, for the specified &lt;(LedGroupKey,
     * Index) &gt;. If no matching LED was found, a LightPathException is
     * thrown.
     * <p>
     * Command - Get LED Status
     * <p>
     * Code Level - N/A
     * <p>
     * Permissions - N/A
     * 
     * @param key
     *            The delegate: LedFunction, LedLocation
     * @param offset
     *            The index to match for the type of key object specified
     * @return The matching LED for the specified key and index
     * @see com.ibm.sysmgt.lib.system.lightpath.LedInterface
     * @throws SPException
     */
    public LedInterface getLed(LedGroupKey key, int offset) throws SPException, LightPathException
    {
        // This reads a fresh status from the hardware on every call. The overload below takes a
        // snapshot already read, so many LEDs can be read with one call.
        byte ledStatusData[] = HawkLedAccess.getStatus(session);
        return getLedValue(getLedWithoutStatus(key, offset), ledStatusData);
    }
    
    public LedInterface getLed(LedGroupKey key, int offset, byte ledStatusData[]) throws SPException, LightPathException
    {
        return getLedValue(getLedWithoutStatus(key, offset), ledStatusData);
    }

    /**
     * Sets the given LED to the status given as key. Only LedStatus keys are
     * supported; other key types cause a LightPathException.
     * <p>
     * Command - Set LED Status
     * <p>
     * Code Level - N/A
     * <p>
     * Permissions - N/A
     * 
     * @param key
     *            The status to set
     * @param offset
     *            The index of the LED
     * @param inLed
     *            The LED to set
     * @throws SPException
     */
    public void setLed(LedGroupKey key, int offset, LedInterface inLed) throws SPException
    {
        LedGroupKey keyType = key.getKeyType();

        // The access entry is found by the LED's own location and location index, not by the
        // offset argument.
        KeyIndex locIndex = new KeyIndex(inLed.getLocation(), inLed.getLocationIndex());

        // Get status of ALL LEDS
        byte ledStatusData[] = HawkLedAccess.getStatus(session);
        Vector hawkDataVector = new Vector();
        hawkDataVector.addAll(Arrays.asList(LightPath.getAccessData(locationToAccess, locIndex)));

        // Set status of LEDS
        if(LedGroupKey.LEDSTATUS == keyType)
        {
            // The status passes the LEDSTATUS check above and is also the value written into the
            // buffer.
            HawkLedAccess.setStatus(session, buildLedStatusBuffer((LedStatus) key, hawkDataVector, ledStatusData));
            return;
        }
        else
            throw new LightPathException(keyType + " is not a supported group key for setLed");        

    }

    /**
     * Turns ON or OFF the LED for the the specified &lt;(LedGroupKey,
     * Index) &gt;.
     * <p>
     * Command - Set LED Status
     * <p>
     * Code Level - N/A
     * <p>
     * Permissions - N/A
     * 
     * @param key
     *            The delegate: LedFunction, LedLocation
     * @param offset
     *            The index to match for the type of key object specified
     * @param status
     *            The status LedStatus.ON or LedStatus.OFF
     * @throws SPException
     */
    public void setLed(LedGroupKey key, int offset, LedStatus status) throws SPException
    {
        // The LED is resolved through the function and location tables. Its status is then passed
        // on as the key, which is the only key type the other setLed accepts.
        LedInterface led = getLedWithoutStatus(key, offset);
        led.setStatus(status);
        setLed(status, offset, led);
    }

    protected LedInterface getLedWithoutStatus(LedGroupKey key, int offset) throws SPException, LightPathException
    {
        // A new Led is built on every call, so callers may set its status without touching any
        // shared state.
        Led led = new Led();

        KeyIndex locIndex;

        // Set up base for readability purposes
        LedGroupKey keyType = key.getKeyType();

        if (keyType == LedGroupKey.LEDFUNCTION)
        {
            // Convert LedFunction to Location
            led.setFunction((LedFunction) key);
            led.setFunctionIndex(offset);

            // The function and offset are turned into the location key through the function table.
            // The location pair then fills in the LED's location fields.
            locIndex = (KeyIndex) functionToLocation.get(new KeyIndex(key, offset));
            if (locIndex == null)
            {
                throw new LightPathException(new KeyIndex(key, offset).toString() + " not found.");
            }
            led.setLocation((LedLocation) locIndex.key);
            led.setLocationIndex(locIndex.index);
        }
        else if (keyType == LedGroupKey.LEDLOCATION)
        {
            led.setLocation((LedLocation) key);
            led.setLocationIndex(offset);

            locIndex = new KeyIndex(key, offset);
            // An unknown location is reported with a LightPathException rather than a null lookup
            // result.
            if (!locationToFunction.containsKey(locIndex))
            {
                // No LED at this location
                throw new LightPathException(locIndex.toString() + " not found.");
            }
            KeyIndex functIndex = (KeyIndex) locationToFunction.get(locIndex);
            led.setFunction((LedFunction) functIndex.key);
            led.setFunctionIndex(functIndex.index);
        }
        else
        {
            throw new LightPathException(keyType + " is not a supported group key for getLed");
        }

        return led;
    }

    /*
     * Checks that the LED's function and location map to each other, then
     * reads its status from the access data of its location.
     */
    protected LedInterface getLedValue(LedInterface led, byte ledStatusData[]) throws SPException, LightPathException
    {
        KeyIndex functIndex = (KeyIndex) locationToFunction.get(new KeyIndex(led.getLocation(), led
                .getLocationIndex()));

        KeyIndex locIndex = (KeyIndex) functionToLocation
                .get(new KeyIndex(led.getFunction(), led.getFunctionIndex()));

        // The LED's function and location must point at each other through both tables, compared
        // by identity on the key objects; any mismatch raises DataInvalidException instead of
        // reading a status.
        if ((functIndex.index == led.getFunctionIndex()) && (functIndex.key == led.getFunction())
                && (locIndex.index == led.getLocationIndex()) && (locIndex.key == led.getLocation()))
        {
            HawkLedAccessData ledAccessData[] = new HawkLedAccessData[1];

            Object obj = locationToAccess.get(locIndex);

            try
            {
                // One location can hold one access entry or an array of them; a single entry is
                // wrapped in a one-element array so both shapes are read the same way.
                if (obj.getClass().isArray())
                {
                    ledAccessData = (HawkLedAccessData[]) obj;
                }
                else
                {
                    ledAccessData[0] = (HawkLedAccessData) obj;
                }
            }
            catch (Exception exe)
            {
                throw new LightPathException(locIndex.toString() + " not found.");
            }

            led.setStatus(parseLedStatusData(ledAccessData, ledStatusData));

            return led;
        }

        throw new DataInvalidException("\"" + led + "\" is not a valid LedInterface");
    }

    protected LedStatus parseLedStatusData(HawkLedAccessData hawkData, byte ledStatusData[])
    {
        byte bitMask = hawkData.getBitMask();
        byte groupNumber = hawkData.getLedGroupAddress();
        byte ledGroupValue = ledStatusData[groupNumber];
        // The mask keeps only this LED's bit of the status byte. For example, status byte 0x16
        // with mask 0x04 gives 0x04, so ON; byte 0x12 with the same mask gives 0x00, so OFF.
        byte compareValue = (byte) (ledGroupValue & bitMask);

        if (compareValue == 0x00)
            return LedStatus.OFF;
        else
            return LedStatus.ON;
    }

    /**
     * The LED counts as ON when any of its access entries has its bit set, and the first ON ends
     * the scan. An empty array yields UNAVAILABLE; otherwise the result of the last entry, OFF, is
     * returned.
     */
    protected LedStatus parseLedStatusData(HawkLedAccessData hawkData[], byte ledStatusData[])
    {
        LedStatus ledStatus = LedStatus.UNAVAILABLE;

        for(int dataIndex=0; dataIndex < hawkData.length; dataIndex++)
        {
            ledStatus = parseLedStatusData(hawkData[dataIndex], ledStatusData);
            if(LedStatus.ON.equals(ledStatus))
            {
                return ledStatus;
            }
        }

        return ledStatus;
    }

    /**
     * This logs every function-to-location pair, or EMPTY when the table holds none.
     */
    protected void printFunctionToLocation()
    {
        ASMLog.info.print("FUNC TO LOC");
        if (functionToLocation.size() != 0)
        {
            ASMLog.info.print(functionToLocation.size());
            Enumeration e = functionToLocation.keys();
            KeyIndex fIndex;
            KeyIndex lIndex;
            while (e.hasMoreElements())
            {
                fIndex = (KeyIndex) e.nextElement();
                ASMLog.info.print(fIndex.toString() + "\t");
                lIndex = (KeyIndex) functionToLocation.get(fIndex);
                ASMLog.info.print(lIndex.toString());
            }
        }
        else
        {
            ASMLog.info.print("EMPTY");
        }
    }

    protected void printLocationToFunction()
    {
        ASMLog.info.print("LOC TO FUNC");
        if (locationToFunction.size() != 0)
        {
            ASMLog.info.print(locationToFunction.size());
            Enumeration e = locationToFunction.keys();
            KeyIndex fIndex;
            KeyIndex lIndex;
            while (e.hasMoreElements())
            {
                lIndex = (KeyIndex) e.nextElement();
                ASMLog.info.print(lIndex.toString() + "\t");
                fIndex = (KeyIndex) locationToFunction.get(lIndex);
                ASMLog.info.print(fIndex.toString());
            }
        }
        else
        {
            ASMLog.info.print("EMPTY");
        }
    }

    /**
     * Access entries may be single objects or arrays, the same as in getLedValue, so both shapes
     * are printed.
     */
    protected void printLocationToAccess()
    {
        ASMLog.info.print("LOC TO ACCESS");
        if (locationToAccess.size() != 0)
        {
            Enumeration e = locationToAccess.keys();
            KeyIndex lIndex;
            while (e.hasMoreElements())
            {
                lIndex = (KeyIndex) e.nextElement();
                ASMLog.info.print(lIndex.hashCode() + " ");
                ASMLog.info.print(lIndex.toString() + "\n");
                LedAccessData ledAccessData[] = new LedAccessData[1];

                Object obj = locationToAccess.get(lIndex);
                if (obj.getClass().isArray())
                {
                    ledAccessData = (LedAccessData[]) obj;
                }
                else
                {
                    ledAccessData[0] = (LedAccessData) obj;
                }
                for (int i = 0; i < ledAccessData.length; i++)
                {
                    ASMLog.info.print(ledAccessData[i].toString());
                }
            }
        }
        else
        {
            ASMLog.info.print("EMPTY");
        }
    }
}
