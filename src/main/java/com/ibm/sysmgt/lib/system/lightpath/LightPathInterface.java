package com.ibm.sysmgt.lib.system.lightpath;

import com.ibm.sysmgt.lib.exception.SPException;

/**
 * Reads and sets a machine's light path LEDs. An LED is named by a function or a location key and
 * an index.
 */
public interface LightPathInterface
{
    /**
     * One group for each key, in key order.
     */
    public LedTableInterface getLedTable(LedGroupKey[] keys) throws SPException;

    /**
     * The LEDs of a function, of a location, or with a status.
     */
    public LedGroupInterface getLedGroup(LedGroupKey key) throws SPException;

    /**
     * Sets every LED of the group to the status. Each LED must match the key by function, location
     * or status; otherwise nothing is written and a LightPathException is thrown.
     */
    public void setLedGroup(LedGroupKey key, LedGroupInterface inLedGroup, LedStatus status) throws SPException;

    /**
     * The LED with its current status; a LightPathException where there is no such LED.
     */
    public LedInterface getLed(LedGroupKey key, int offset) throws SPException;

    /**
     * Sets the LED to the status given as key; every other LED keeps its state.
     */
    public void setLed(LedGroupKey key, int offset, LedInterface inLed) throws SPException;

    /**
     * Turns the LED named by key and offset ON or OFF; every other LED keeps its state.
     */
    public void setLed(LedGroupKey key, int offset, LedStatus status) throws SPException;
}
