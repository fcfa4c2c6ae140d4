/*
 * Holds the machine types as string constants, so callers compare against named values rather than
 * literals. Each constant's name is XS_ followed by its own value, so name and string always
 * match.
 */
package com.ibm.sysmgt.lib.comm;

/**
 * The four-digit machine types that the light path tables know.
 */
public class MachineTypeModel
{
    /**
     * These are Strings, so compare them with equals(); == may fail for a machine type read from a
     * device.
     */
    public static final String XS_6851 = "6851";
    public static final String XS_8480 = "8480";
    public static final String XS_8645 = "8645";
    public static final String XS_8646 = "8646";
    public static final String XS_8647 = "8647";
    public static final String XS_8649 = "8649";
    /**
     * The example passes this value to its simulated service processor.
     */
    public static final String XS_8654 = "8654";
    public static final String XS_8656 = "8656";
    public static final String XS_8658 = "8658";
    public static final String XS_8664 = "8664";
    public static final String XS_8665 = "8665";
    public static final String XS_8666 = "8666";
    public static final String XS_8667 = "8667";
    public static final String XS_8668 = "8668";
    public static final String XS_8669 = "8669";
    public static final String XS_8670 = "8670";
    public static final String XS_8671 = "8671";
    public static final String XS_8673 = "8673";
    public static final String XS_8674 = "8674";
    public static final String XS_8675 = "8675";
    public static final String XS_8676 = "8676";
    public static final String XS_8677 = "8677";
    public static final String XS_8678 = "8678";
    public static final String XS_8681 = "8681";
    public static final String XS_8682 = "8682";
    public static final String XS_8684 = "8684";
    public static final String XS_8685 = "8685";
    public static final String XS_8686 = "8686";
    public static final String XS_8687 = "8687";
    public static final String XS_8688 = "8688";
    /**
     * A number appears only once here even where one light path table names it beside another
     * type, as with 8678 and 8832.
     */
    public static final String XS_8832 = "8832";
    public static final String XS_8839 = "8839";
    public static final String XS_8842 = "8842";
    public static final String XS_8855 = "8855";
    public static final String XS_8861 = "8861";
    public static final String XS_8870 = "8870";
}
