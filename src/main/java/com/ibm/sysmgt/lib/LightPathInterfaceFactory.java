/*
 * Builds light path interfaces, choosing the implementation from the provider's management
 * hardware family code. The constructor opens one session per factory: family 1 gets a
 * DCCommSession, 2 a HawkCommSession and 4 an ExpDevCommSession. Each getLightPath call casts that
 * stored session back to the type for the family and wraps it in a LightPath or HawkLightPath. The
 * three-argument overload can instead reach an expansion device behind a family 1 processor by its
 * RS-485 address.
 */
package com.ibm.sysmgt.lib;

import com.ibm.sysmgt.lib.comm.CommProvider;
import com.ibm.sysmgt.lib.comm.CommSession;
import com.ibm.sysmgt.lib.comm.SPCmdBase;
import com.ibm.sysmgt.lib.comm.hawk.HawkCmdBase;
import com.ibm.sysmgt.lib.comm.hawk.HawkCommSession;
import com.ibm.sysmgt.lib.comm.localrs485.ExpansionDeviceBase;
import com.ibm.sysmgt.lib.exception.DataInvalidException;
import com.ibm.sysmgt.lib.exception.LightPathException;
import com.ibm.sysmgt.lib.exception.SPException;
import com.ibm.sysmgt.lib.protocol.dotcommand.DCCommSession;
import com.ibm.sysmgt.lib.protocol.dotcommand.ExpDevCommSession;
import com.ibm.sysmgt.lib.protocol.dotcommand.system.lightpath.LightPath;
import com.ibm.sysmgt.lib.protocol.hawk.system.lightpath.HawkLightPath;
import com.ibm.sysmgt.lib.system.lightpath.LightPathInterface;

public class LightPathInterfaceFactory
{
    /**
     * Set once by the constructor; the casts in getLightPath assume the provider still reports the
     * family it had then, so session type and family code stay in step.
     */
    CommProvider provider = null;
    CommSession commSession = null;

    public static LightPathInterfaceFactory getLightPathInterfaceFactory(CommProvider _provider) throws SPException
    {
        return new LightPathInterfaceFactory(_provider);
    }

    protected LightPathInterfaceFactory(CommProvider _provider) throws DataInvalidException
    {
        provider = _provider;
        // The provider is cast to the command base for its family, so for codes 1, 2 and 4 it must
        // be an SPCmdBase, HawkCmdBase or ExpansionDeviceBase, or a ClassCastException follows.
        if (1 == provider.getManagementHardwareFamily())
        {
            commSession = new DCCommSession((SPCmdBase) provider);
        }
        else if (2 == provider.getManagementHardwareFamily())
        {
            commSession = new HawkCommSession((HawkCmdBase) provider);
        }
        else
        {
            // Codes other than 1, 2 and 4 end here with DataInvalidException, before any session
            // is created.
            if (4 != provider.getManagementHardwareFamily()) throw new DataInvalidException("Not a known hardware type.");
            commSession = new ExpDevCommSession((ExpansionDeviceBase) provider);
        }
    }  

    public LightPathInterface getLightPath(boolean bUnique) throws SPException
    {
        LightPathInterface lightPathInterface = null;

        if (1 == provider.getManagementHardwareFamily())
        {
            lightPathInterface = new LightPath((DCCommSession) commSession);
        }
        else if (4 == provider.getManagementHardwareFamily())
        {
            lightPathInterface = new LightPath((ExpDevCommSession) commSession);
        }
        else if (2 == provider.getManagementHardwareFamily())
        {
            lightPathInterface = new HawkLightPath((HawkCommSession) commSession);
        }
        else
        {
            // Reached only if the family code is no longer 1, 2 or 4, because the constructor
            // rejects any other code.
            throw new LightPathException("A light path interface does not exist for management hardware type " + provider.getManagementHardwareFamily());
        }

        return lightPathInterface;
    }

    public LightPathInterface getLightPath(boolean bUnique, String machineType, byte rs485addr) throws SPException
    {
        LightPathInterface lightPathInterface = null;

        // Only families 1 and 4 are handled; for family 2 or any other code the method returns
        // null without throwing.
        if (1 == provider.getManagementHardwareFamily())
        {
			// Reaches the expansion device at RS-485 address rs485addr over the DC session and logs on
			// before a session is opened to it.
			ExpansionDeviceBase expDevBase = ExpansionDeviceBase.getExpansionDeviceBase((DCCommSession)commSession, rs485addr);
            expDevBase.logon();
            // Talk to the expansion device through its own session, reached via the DC session
            ExpDevCommSession expDevCommSession = new ExpDevCommSession(expDevBase);
			lightPathInterface = new LightPath(expDevCommSession);
        }
        else if (4 == provider.getManagementHardwareFamily())
        {
			// An expansion-device provider is already connected to its device, so its own session
			// is wrapped directly.
			lightPathInterface = new LightPath((ExpDevCommSession) commSession);
        }
        return lightPathInterface;
    }
}
