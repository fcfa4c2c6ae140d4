/*
 * Holds the lookup tables that tie each light path LED's function to its physical location, and
 * each location to the data used to reach that LED. A table can be built entry by entry through
 * the protected constructor and addLed. The public constructor instead picks a machine-specific
 * table by machine type model string and takes that table's two maps by reference. It then derives
 * locationToFunction by inverting functionToLocation. Callers read the maps through getters that
 * return clones, and the print helpers write each map to the info log.
 */
package com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath;

import com.ibm.sysmgt.lib.comm.MachineTypeModel;
import com.ibm.sysmgt.lib.exception.LightPathException;
import com.ibm.sysmgt.lib.exception.LightPathNotSupportedException;
import com.ibm.sysmgt.lib.exception.MachineNotSupportedException;
import com.ibm.sysmgt.lib.system.lightpath.LedFunction;
import com.ibm.sysmgt.lib.system.lightpath.LedLocation;
import com.ibm.util.debug.ASMLog;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 *
 * Container class for the Light Path Table data.
 */
public class LightPathTable {

    /**
     * Maps a KeyIndex built from an LedFunction and its index to the KeyIndex of the LedLocation
     * and index where that LED sits. Lookups depend on KeyIndex's equals and hashCode, because
     * Hashtable matches keys through them.
     */
    protected Hashtable functionToLocation;
    /**
     * Inverse of functionToLocation, filled only at the end of the public constructor. When two
     * functions map to the same location, only one of them survives here, and Hashtable
     * enumeration order decides which.
     */
    protected Hashtable locationToFunction;
    /**
     * Maps a location KeyIndex to either one LedAccessData or a LedAccessData array. Anything
     * reading a value must check which form it has, as printLocationToAccess does.
     */
    protected Hashtable locationToAccess;

    /**
     * Block access to empty constructor
     */
    protected LightPathTable() {

        // Only the two maps that addLed writes are created here; locationToFunction is assigned
        // solely by the public constructor.
        functionToLocation = new Hashtable();
        locationToAccess = new Hashtable();
    }

    /**
     * Puts one LED into functionToLocation and locationToAccess. The access is one LedAccessData
     * or a LedAccessData array.
     */
    protected void addLed(LedFunction function, int functionIndex, LedLocation location,
                          int locationIndex, Object access) {

        // A single location key object serves as the value in functionToLocation and as the key in
        // locationToAccess, so both maps name the location the same way. Calling addLed again with
        // an equal location key replaces that location's access data. Reusing a function key
        // replaces the location it points to.
        KeyIndex locIndex = new KeyIndex(location, locationIndex);
        functionToLocation.put(new KeyIndex(function, functionIndex), locIndex);
        // Hashtable rejects null values, so a null access argument throws NullPointerException
        // here. By then the function entry has already been stored by the previous put.
        locationToAccess.put(locIndex, access);
    }

    /**
     * Public constructor to populate Lookup Tables based on the specified
     * Machine Type Model
     *
     * @param model
     */
    public LightPathTable(String model) throws LightPathException {

        // Created before the model is examined, so that every branch that does not throw can hand
        // its entries to the inversion loop at the end.
        locationToFunction = new Hashtable();
        //
        // Lookup the Machine Type and instantiate the appropriate table
        //
        if (MachineTypeModel.XS_8654.equals(model)) {
            //
            // Spiderweb
            //
            ASMLog.info.println("Got to Spiderweb...\n");

            // getInstance supplies the machine table. Its maps are assigned by reference, not
            // copied, so this object reads and writes the very Hashtable objects that machine
            // table holds.
            SpiderwebLightPathTable machineLightPathTable =
                SpiderwebLightPathTable.getInstance();
            // The same two assignments follow getInstance in each supported branch below. A new
            // branch needs a table class exposing getInstance, functionToLocation and
            // locationToAccess in the same way.
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8645.equals(model)) {
            ASMLog.info.println("Got to topaz...\n");
            //
            // Topaz
            //
            TopazLightPathTable machineLightPathTable =
                TopazLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8664.equals(model)) {
            //
            // Teton
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Teton...\n");
            TetonLightPathTable machineLightPathTable =
                TetonLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8656.equals(model)
                   || MachineTypeModel.XS_8658.equals(model)) {
            //
            // Omaha/Illinois
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Omaha/iIlinois...\n");
            // Two model constants lead to this one table, so both machine types get identical LED
            // maps. The same applies to each branch below that tests two constants.
            OmahaLightPathTable machineLightPathTable =
                OmahaLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8675.equals(model)) {
            //
            // TangledWeb
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Tangledweb...\n");
            TangledwebLightPathTable machineLightPathTable =
                TangledwebLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8682.equals(model)) {
            //
            // Assault
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Assault...\n");
            AssaultLightPathTable machineLightPathTable =
                AssaultLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8674.equals(model)
                   || MachineTypeModel.XS_6851.equals(model)) {
            //
            // Emerald
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Emerald...\n");
            EmeraldLightPathTable machineLightPathTable =
                EmeraldLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8665.equals(model)
                   || MachineTypeModel.XS_8666.equals(model)) {
            //
            // Mohawk
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Mohawk...\n");

            MohawkLightPathTable machineLightPathTable =
                MohawkLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8646.equals(model)) {
            //
            // Jade
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Jade...\n");
            JadeLightPathTable machineLightPathTable =
                JadeLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8668.equals(model)) {
            //
            // Sapphire
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Sapphire...\n");
            SapphireLightPathTable machineLightPathTable =
                SapphireLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8669.equals(model)) {
            //
            // Quartz
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Quartz...\n");
            QuartzLightPathTable machineLightPathTable =
                QuartzLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8686.equals(model)) {
            //
            // Crusader
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Crusader...\n");
            CrusaderLightPathTable machineLightPathTable =
                CrusaderLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8687.equals(model)
                   || MachineTypeModel.XS_8870.equals(model)) {
            //
            // Vigil
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Vigil...\n");
            VigilLightPathTable machineLightPathTable =
                VigilLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8667.equals(model)) {
            //
            // Onyx
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Onyx...\n");
            OnyxLightPathTable machineLightPathTable =
                OnyxLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8681.equals(model)) {
            //
            // Comanche
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Comanche...\n");
            ComancheLightPathTable machineLightPathTable =
                ComancheLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8684.equals(model)) {
            //
            // LookOut
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to LookOut...\n");
            LookoutLightPathTable machineLightPathTable =
                LookoutLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8671.equals(model)) {
            //
            // Granite
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Granite...\n");
            GraniteLightPathTable machineLightPathTable =
                GraniteLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8670.equals(model)) {
            //
            // Geode
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Geode...\n");
            GeodeLightPathTable machineLightPathTable =
                GeodeLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8676.equals(model)) {
            //
            // Turquoise
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Turquoise...\n");
            TurquoiseLightPathTable machineLightPathTable =
                TurquoiseLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8480.equals(model)) {
            //
            // Jasper
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Jasper...\n");
            JasperLightPathTable machineLightPathTable =
                JasperLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8685.equals(model)) {
            //
            // Avatar
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Avatar...\n");
            AvatarLightPathTable machineLightPathTable =
                AvatarLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
            } else if (MachineTypeModel.XS_8678.equals(model)
                        || MachineTypeModel.XS_8832.equals(model)) {
            //
            // Blade Runner
            //

            //
            // Get a reference to the Lookup Tables for this Machine Type
            //
            ASMLog.info.print("Got to Blade...\n");
            BladeRunnerLightPathTable machineLightPathTable =
                BladeRunnerLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8677.equals(model)) {
            //
            // Blade Chassis
            //
            ASMLog.info.print("Got to BladeRunner Chassis...\n");

            BladeChassisLightPathTable machineLightPathTable =
                BladeChassisLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8673.equals(model)) {
            //
            // Pearl, not supported
            //
            ASMLog.info.print("Got to Pearl...\n");
            // This model is recognized but has no table, so construction ends with
            // LightPathNotSupportedException before any map is assigned. This separates it from
            // the unknown-model case at the end.
            throw new LightPathNotSupportedException(
                "Light Path Diagnostics are not supported on system: " + model);
        } else if (MachineTypeModel.XS_8647.equals(model)) {
            //
            // Opal
            //
            ASMLog.info.print("Got to Opal...\n");

            OpalLightPathTable machineLightPathTable =
                OpalLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8649.equals(model)) {
            //
            // Opal 2
            //
            ASMLog.info.print("Got to Opal 2...\n");
            Opal2LightPathTable machineLightPathTable =
                Opal2LightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8861.equals(model)) {
            //
            // Relentless
            //
            ASMLog.info.print("Got to Relentless...\n");

            RelentlessLightPathTable machineLightPathTable =
                RelentlessLightPathTable.getInstance();
            functionToLocation =
                machineLightPathTable.functionToLocation;
            locationToAccess =
                machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8688.equals(model)
		   || MachineTypeModel.XS_8855.equals(model)) {
            //
            // ManOfWar
            //
            ASMLog.info.print("Got to Man Of War...\n");
            ManOfWarLightPathTable machineLightPathTable =
                ManOfWarLightPathTable.getInstance();
            functionToLocation =
		machineLightPathTable.functionToLocation;
            locationToAccess =
		machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8839.equals(model)) {

            //
            // MaCarran
            //
            ASMLog.info.print("Got to MaCarran...\n");
            MaCarranLightPathTable machineLightPathTable =
                MaCarranLightPathTable.getInstance();
            functionToLocation =
		machineLightPathTable.functionToLocation;
            locationToAccess =
		machineLightPathTable.locationToAccess;
        } else if (MachineTypeModel.XS_8842.equals(model)) {

            //
            // Marlene
            //
            ASMLog.info.print("Got to Marlene...\n");
            MarleneLightPathTable machineLightPathTable =
                MarleneLightPathTable.getInstance();
            functionToLocation =
		machineLightPathTable.functionToLocation;
            locationToAccess =
		machineLightPathTable.locationToAccess;
        } else {
            //
            // Machine not supported
            //
            ASMLog.info.print(
                "Light Path Diagnostics Status on Machine type: " + model
                + " is currently not supported by this utility."
            );
            // Any model string that matches none of the constants above ends here, including
            // values that differ only in spacing or case, since String.equals compares exactly.
            // Adding a machine type means adding a branch before this else.
            throw new MachineNotSupportedException(
	       "Light Path Diagnostics Status on machine type: " + model
                + " is currently not supported by this utility."
            );
        }
        //
        // Now fill out our location to function lookup table
        //
        Enumeration e = functionToLocation.keys();
        // Inverts the function map. Each function key is stored as the value under its location
        // key. Example: if function key F1 maps to location L3 and F2 maps to L7,
        // locationToFunction receives L3 -> F1 and L7 -> F2. If F2 also mapped to L3, whichever of
        // F1 or F2 was enumerated last would remain.
        KeyIndex fIndex;
        while (e.hasMoreElements()) {
            fIndex = (KeyIndex) e.nextElement();
            // The cast assumes every value in functionToLocation is a KeyIndex, which is what
            // addLed stores. A value of any other type would throw ClassCastException here and
            // abort construction.
            locationToFunction.put((KeyIndex) functionToLocation.get(fIndex), fIndex);
        }
    }

    //
    // Accessor methods for the Lookup Tables
    // Each returns a shallow copy of the Hashtable object
    //
    public Hashtable getFunctionToLocation() {

        // Cloning gives the caller a separate Hashtable. Adding or removing entries in the result
        // leaves this object's map, and the machine table it came from, unchanged. The KeyIndex
        // keys and values inside are still the same objects.
        return (Hashtable) functionToLocation.clone();
    }

    public Hashtable getLocationToFunction() {

        // Same cloning as above; the inverted map belongs to this instance alone, so the clone
        // only keeps callers from altering it through the returned reference.
        return (Hashtable) locationToFunction.clone();
    }

    public Hashtable getLocationToAccess() {

        // The clone shares its LedAccessData objects and arrays with the stored map, so changing
        // an element of a returned array is seen by this table as well.
        return (Hashtable) locationToAccess.clone();
    }

    //
    // Accessory methods to print the contents of the Lookup Table
    //
    protected void printFunctionToLocation() {

        // Logs a header, then the entry count, then each function key followed by a tab and its
        // location key. With no entries, only EMPTY follows the header.
        ASMLog.info.print("FUNC TO LOC");
        if (functionToLocation.size() != 0) {
            ASMLog.info.print(functionToLocation.size());
            Enumeration e = functionToLocation.keys();
            KeyIndex fIndex;
            KeyIndex lIndex;
            // Entries come out in Hashtable enumeration order, which is neither sorted nor the
            // order addLed was called in.
            while (e.hasMoreElements()) {
                fIndex = (KeyIndex) e.nextElement();
                ASMLog.info.print(fIndex.toString() + "\t");
                // A function key whose value was not a KeyIndex would fail this cast; the
                // inversion loop in the constructor makes the same assumption.
                lIndex = (KeyIndex) functionToLocation.get(fIndex);
                ASMLog.info.print(lIndex.toString());
            }
        } else {
            ASMLog.info.print("EMPTY");
        }
    }

    protected void printLocationToFunction() {

        // Same layout as printFunctionToLocation, with each location key first and its function
        // key after the tab. Because this reads locationToFunction, it reflects the state after
        // the constructor's inversion.
        ASMLog.info.print("LOC TO FUNC");
        if (locationToFunction.size() != 0) {
            ASMLog.info.print(locationToFunction.size());
            Enumeration e = locationToFunction.keys();
            KeyIndex fIndex;
            KeyIndex lIndex;
            while (e.hasMoreElements()) {
                lIndex = (KeyIndex) e.nextElement();
                ASMLog.info.print(lIndex.toString() + "\t");
                // Every value here is a function KeyIndex placed by the inversion loop, so the
                // cast matches what the constructor stored.
                fIndex = (KeyIndex) locationToFunction.get(lIndex);
                ASMLog.info.print(fIndex.toString());
            }
        } else {
            ASMLog.info.print("EMPTY");
        }
    }

    protected void printLocationToAccess() {

        // Logs a header and the entry count. For each location it logs the key's hash code and the
        // key on one line, then every LedAccessData held for that location.
        ASMLog.info.print("LOC TO ACCESS");
        if (locationToAccess.size() != 0) {
            ASMLog.info.print(locationToAccess.size());
            Enumeration e = locationToAccess.keys();
            KeyIndex lIndex;
            LedAccessData[] ledAccessData;
            while (e.hasMoreElements()) {
                lIndex = (KeyIndex) e.nextElement();
                // The hash code is logged next to the key so that entries whose toString looks
                // alike can still be told apart. Hashtable places keys by this value.
                ASMLog.info.print(lIndex.hashCode() + " ");
                ASMLog.info.print(lIndex.toString() + "\n");
                // A fresh one-element array is made for each key, so a lone LedAccessData value
                // can pass through the same loop as an array value.
                ledAccessData = new LedAccessData[1];
                Object obj = locationToAccess.get(lIndex);
                // getClass().isArray() tells the two stored forms apart, and an array value
                // replaces the one-element wrapper entirely. Example: a value holding three
                // LedAccessData objects prints three entries, while a lone object prints one. An
                // array of any other element type would throw ClassCastException on the cast.
                if (obj.getClass().isArray()) {
                    ledAccessData = (LedAccessData[]) obj;
                } else {
                    ledAccessData[0] = (LedAccessData) obj;
                }
                // Each entry is logged through its own toString with no separator added here.
                for (int i = 0; i < ledAccessData.length; i++) {
                    ASMLog.info.print(ledAccessData[i].toString());
                }
            }
        } else {
            // Reached only when locationToAccess has no entries at all, which the size check above
            // tests before enumerating.
            ASMLog.info.print("EMPTY");
        }
    }
}
