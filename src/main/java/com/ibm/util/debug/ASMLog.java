package com.ibm.util.debug;

import java.io.PrintStream;

/**
 * Where the library writes its debug output: System.err until a caller sets another stream.
 */
public class ASMLog
{
    public static PrintStream info = System.err;
}
