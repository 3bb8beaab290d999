// Stands in for the Estimote SDK's Eddystone: one sighting of an Eddystone beacon.
package com.estimote.sdk.eddystone;

public class Eddystone {
    public final String namespace;
    public final String instance;
    /** Received signal strength in dBm. */
    public final double rssi;
    /** Signal strength in dBm that the beacon gives at 1 m. */
    public final int calibratedTxPower;

    public Eddystone(String namespace, String instance, double rssi, int calibratedTxPower) {
        this.namespace = namespace;
        this.instance = instance;
        this.rssi = rssi;
        this.calibratedTxPower = calibratedTxPower;
    }
}
