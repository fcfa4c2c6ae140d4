/*
 * Reads and sets light path LEDs over a dot command session, using the maps of the LightPathTable
 * chosen by the session's machine type. A lookup starts from a function or location key plus an
 * index and finds the paired KeyIndex on the other side. It then finds the access entries for that
 * location, which give the command that fetches a status reply and the byte and bit mask to test
 * or change. getLedTable builds its groups through getLedGroup, which builds each LED through
 * getLed. setLedGroup and both setLed overloads write through the same access entries, and each
 * write is preceded by a status read.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.exception.LightPathException;
import com.ibm.sysmgt.lib.exception.SPException;
import com.ibm.sysmgt.lib.protocol.dotcommand.DCCommSession;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedGroupInterface;
import com.ibm.sysmgt.lib.system.lightpath.LedGroupKey;
import com.ibm.sysmgt.lib.system.lightpath.LedInterface;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;
import com.ibm.sysmgt.lib.system.lightpath.LedStatus;
import com.ibm.sysmgt.lib.system.lightpath.LedTableInterface;
import com.ibm.sysmgt.lib.system.lightpath.LightPathInterface;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListIterator;

/**
 * The light path of a service processor or an expansion device, read and set with dot commands
 * through the LightPathTable of the session's machine type.
 */
public class LightPath implements LightPathInterface
{
    /**
     * Maps a function KeyIndex to its location KeyIndex, and locationToFunction holds the reverse
     * pairing. locationToAccess maps a location KeyIndex to one LedAccessData or to an array of
     * them.
     */
    protected Hashtable functionToLocation;
    protected Hashtable locationToFunction;
    protected Hashtable locationToAccess;
    protected DCCommSession session;

    /**
     * The maps are fetched once here, so the instance keeps using the table for the machine type
     * the session reported at construction.
     */
    public LightPath(DCCommSession session) throws SPException
    {
        this.session = session;
        LightPathTable lpTable = new LightPathTable(session.getBase().getMachineType());
        functionToLocation = lpTable.getFunctionToLocation();
        locationToFunction = lpTable.getLocationToFunction();
        locationToAccess = lpTable.getLocationToAccess();
    }

    /**
     * Builds one group per key, in the order of the keys, and hands the same keys array to the
     * table. Any key that getLedGroup rejects aborts the whole table.
     */
    public LedTableInterface getLedTable(LedGroupKey[] keys) throws SPException
    {
        LedTable table = new LedTable();
        table.setGroupKeys(keys);
        for (int i = 0; i < keys.length; i++)
        {
            table.addLedGroup(getLedGroup(keys[i]));
        }
        return table;
    }

    /**
     * Status groups are numbered from 0 in the order the locations are enumerated.
     */
    public LedGroupInterface getLedGroup(LedGroupKey key) throws SPException
    {
        LedGroup group = new LedGroup();
        group.setKey(key);
        LedGroupKey keyType = key.getKeyType();
        if ((keyType != LedGroupKey.LEDFUNCTION) && (keyType != LedGroupKey.LEDLOCATION) && (keyType != LedGroupKey.LEDSTATUS))
        {
            throw new LightPathException(keyType + " is not a supported group key for getLedGroup");
        }

        // For a function or location key, each LED sits at its table index. For example, key FAN
        // on a table with FAN 1 and FAN 2 fills indices 1 and 2. For a status key, i numbers the
        // matching LEDs in enumeration order.
        int i = 0;
        // Status groups enumerate the location side, so the getLed call below receives a location
        // key.
        Enumeration e = (keyType == LedGroupKey.LEDFUNCTION) ? functionToLocation.keys() : locationToFunction.keys();
        while (e.hasMoreElements())
        {
            KeyIndex keyIndex = (KeyIndex) e.nextElement();
            // Keys are compared by identity.
            if (keyIndex.key == key)
            {
                group.setLed(keyIndex.index, getLed(key, keyIndex.index));
            }
            else if (keyType == LedGroupKey.LEDSTATUS)
            {
                // Every location is read from the device here, with one or more commands each,
                // just to learn its status.
                LedInterface led = getLed(keyIndex.key, keyIndex.index);
                if (led.getStatus() == key)
                {
                    group.setLed(i++, led);
                }
            }
        }
        return group;
    }

    public void setLedGroup(LedGroupKey key, LedGroupInterface inLedGroup, LedStatus status) throws SPException
    {
        LedInterface led;
        // This first pass checks every LED before anything is written, so one mismatching LED
        // stops the call with no command sent.
        ListIterator listIt = inLedGroup.listIterator();
        while (listIt.hasNext())
        {
            led = (LedInterface) listIt.next();
            if ((led.getFunction() != key) && (led.getLocation() != key) && (led.getStatus() != key))
            {
                throw new LightPathException(key + " is not a supported group key for setLedGroup");
            }
        }
        // Each LED is set through its location. A status other than ON or OFF makes setLed throw
        // on the first LED. A failure partway through leaves the earlier LEDs already changed.
        listIt = inLedGroup.listIterator();
        while (listIt.hasNext())
        {
            led = (LedInterface) listIt.next();
            setLed(status, led.getLocationIndex(), led);
        }
    }

    public LedInterface getLed(LedGroupKey key, int offset) throws SPException
    {
        Led led = getLedWithoutStatus(key, offset);
        // A location with several access entries is ON where any of them is.
        LedAccessData[] access = getAccessData(locationToAccess, new KeyIndex(led.getLocation(), led.getLocationIndex()));
        LedStatus status = LedStatus.UNAVAILABLE;
        // The loop stops at the first ON entry, and with no entries the status stays UNAVAILABLE.
        // For example, entries with masks 0x01 and 0x02 and a reply byte of 0x02 give OFF from the
        // first entry and ON from the second.
        for (int i = 0; (i < access.length) && (status != LedStatus.ON); i++)
        {
            byte[] reply = readStatus(access[i]);
            status = ((reply[access[i].returnDataIndex] & access[i].bitMask) != 0) ? LedStatus.ON : LedStatus.OFF;
        }
        led.setStatus(status);
        return led;
    }

    protected Led getLedWithoutStatus(LedGroupKey key, int offset) throws LightPathException
    {
        KeyIndex functIndex;
        KeyIndex locIndex;
        // Only function and location keys resolve here; the offset picks one of several LEDs that
        // share that function or location.
        if (key.getKeyType() == LedGroupKey.LEDFUNCTION)
        {
            functIndex = new KeyIndex(key, offset);
            locIndex = (KeyIndex) functionToLocation.get(functIndex);
        }
        else if (key.getKeyType() == LedGroupKey.LEDLOCATION)
        {
            locIndex = new KeyIndex(key, offset);
            functIndex = (KeyIndex) locationToFunction.get(locIndex);
        }
        else
        {
            throw new LightPathException(key.getKeyType() + " is not a supported group key for getLed");
        }
        // A missing pairing on either side throws instead of returning a partial LED.
        if ((locIndex == null) || (functIndex == null))
        {
            throw new LightPathException(new KeyIndex(key, offset) + " not found.");
        }

        // The Led carries both sides of the pairing but no status; getLed adds the status
        // afterwards.
        Led led = new Led();
        led.setFunction((LedFunction) functIndex.key);
        led.setFunctionIndex(functIndex.index);
        led.setLocation((LedLocation) locIndex.key);
        led.setLocationIndex(locIndex.index);
        return led;
    }

    /**
     * Sets the LED's location to the status given as key, ON or OFF. Expansion device entries carry
     * no write data and can't be set.
     */
    public void setLed(LedGroupKey key, int offset, LedInterface inLed) throws SPException
    {
        if ((key != LedStatus.ON) && (key != LedStatus.OFF))
        {
            throw new LightPathException("Unable to set the value of an LED to " + key);
        }
        // A single location can have several entries, and each entry is written in turn with its
        // own command.
        LedAccessData[] access = getAccessData(locationToAccess, new KeyIndex(inLed.getLocation(), inLed.getLocationIndex()));
        for (int i = 0; i < access.length; i++)
        {
            LedAccessData a = access[i];
            // An entry without write data throws, and any entries before it in the array have
            // already been written.
            if (a.writeCmdData == null)
            {
                throw new LightPathException(inLed + " can not be set.");
            }
            // The write data's group bytes take the device's current ones, so only this LED's bits
            // change.
            byte[] reply = readStatus(a);
            // The write data is cloned so that the template held in the shared table map is not
            // changed.
            byte[] data = (byte[]) a.writeCmdData.clone();
            int first = a.readCmdData.length;
            // For example, read data of length 4, dataIndex 1, returnDataIndex 5 and write data of
            // length 8 copy reply[4..7] into data[4..7], so data[5] holds reply[5]. The reply must
            // be long enough to cover that range.
            System.arraycopy(reply, a.returnDataIndex - a.dataIndex, data, first, data.length - first);
            int own = first + a.dataIndex;
            // own indexes the copy of this LED's reply byte. With bitMask 0x02, ON ORs in 0x02 and
            // OFF clears that bit, leaving the other bits as they were read.
            data[own] = (byte) ((key == LedStatus.ON) ? (data[own] | a.bitMask) : (data[own] & ~a.bitMask));
            session.getBase().sendCommand(a.cmd, data);
        }
    }

    public void setLed(LedGroupKey key, int offset, LedStatus status) throws SPException
    {
        // Resolves the LED from the key and offset without reading its status, then sets it
        // through the overload above.
        setLed(status, offset, getLedWithoutStatus(key, offset));
    }

    /**
     * The access entries of a location in the given table map, which holds one entry or an array
     * of them for each location.
     */
    public static LedAccessData[] getAccessData(Hashtable locationToAccess, KeyIndex locIndex) throws LightPathException
    {
        // A location with no entry throws rather than yielding an empty array.
        Object obj = locationToAccess.get(locIndex);
        if (obj == null)
        {
            throw new LightPathException(locIndex + " not found.");
        }
        // An array stored for one location is returned as is, and a single entry is wrapped in a
        // one-element array.
        if (obj.getClass().isArray())
        {
            return (LedAccessData[]) obj;
        }
        LedAccessData[] access = {(LedAccessData) obj};
        return access;
    }

    /**
     * Entries without read data (expansion device entries) are read with the LED status
     * pass-through command.
     */
    protected byte[] readStatus(LedAccessData a) throws SPException
    {
        if (a.readCmdData == null)
        {
            return DMCLedAccess.getStatus(session);
        }
        // Otherwise the entry's own command and read data are sent, and the raw reply is returned
        // for the caller to index.
        return session.getBase().sendCommand(a.cmd, a.readCmdData);
    }
}
