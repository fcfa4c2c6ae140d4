package com.ibm.sysmgt.lib.comm;

/**
 * A session over one provider; each hardware family has its own kind.
 */
public interface CommSession
{
}
