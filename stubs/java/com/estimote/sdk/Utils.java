// Stands in for the Estimote SDK's Utils: distance to a beacon from its signal strength.
package com.estimote.sdk;

import com.estimote.sdk.eddystone.Eddystone;

public final class Utils {
    private Utils() {
    }

    /**
     * Metres, by free-space path loss: the signal falls 20 dB for each tenfold distance.
     */
    public static double computeAccuracy(Eddystone eddystone) {
        return Math.pow(10, (eddystone.calibratedTxPower - eddystone.rssi) / 20.0);
    }
}
