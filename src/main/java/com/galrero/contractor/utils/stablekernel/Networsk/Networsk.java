package com.galrero.contractor.utils.stablekernel.Networsk;

/**
 * Process-wide debug flag; false until setDebug is called.
 */
public class Networsk {

    public static final String TAG = "networsk";

    private static boolean DEBUG;

    /**
     * Exposing Debug field to allow application to set the debug value correctly
     *
     * @param debug Debug's value
     */
    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static boolean isDebug() {
        return DEBUG;
    }
}
