// Stands in for the Estimote SDK's BeaconManager: reports the Eddystone beacons that a setting of this machine lists.
package com.estimote.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.estimote.sdk.eddystone.Eddystone;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The beacons in range are listed by the system property "beacons" and by the file that the system property
 * "beacons.file" names, as entries "namespace:instance[:distanceMetres]" separated by commas, semicolons, spaces or
 * newlines; the distance defaults to 1 m. Both are read again at each scan tick, once a second, and the beacons found
 * are reported on the main thread. A beacons file that can't be read is reported once per scan to the error listener.
 */
public class BeaconManager {
    private static final long SCAN_PERIOD_MS = 1000;
    private static final int CALIBRATED_TX_POWER = -65;
    private static final int ERROR_LIST_UNREADABLE = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ErrorListener errorListener;
    private EddystoneListener eddystoneListener;
    private String scanId;
    private boolean errorReported;

    public interface ServiceReadyCallback {
        void onServiceReady();
    }

    public interface ErrorListener {
        void onError(Integer errorCode);
    }

    public interface EddystoneListener {
        void onEddystonesFound(List<Eddystone> eddystones);
    }

    private final Runnable scanTick = new Runnable() {
        @Override
        public void run() {
            eddystoneListener.onEddystonesFound(listedBeacons());
            handler.postDelayed(this, SCAN_PERIOD_MS);
        }
    };

    public BeaconManager(Context context) {
    }

    public void connect(final ServiceReadyCallback callback) {
        handler.post(callback::onServiceReady);
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setEddystoneListener(EddystoneListener eddystoneListener) {
        this.eddystoneListener = eddystoneListener;
    }

    public String startEddystoneScanning() {
        handler.removeCallbacks(scanTick);
        scanId = UUID.randomUUID().toString();
        errorReported = false;
        handler.postDelayed(scanTick, SCAN_PERIOD_MS);
        return scanId;
    }

    public void stopEddystoneScanning(String scanId) {
        if (scanId != null && scanId.equals(this.scanId)) {
            handler.removeCallbacks(scanTick);
            this.scanId = null;
        }
    }

    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        scanId = null;
    }

    private List<Eddystone> listedBeacons() {
        StringBuilder entries = new StringBuilder(System.getProperty("beacons", ""));
        String file = System.getProperty("beacons.file");
        if (file != null) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    entries.append('\n').append(line);
                }
            } catch (IOException e) {
                if (!errorReported) {
                    errorReported = true;
                    errorListener.onError(ERROR_LIST_UNREADABLE);
                }
            }
        }
        List<Eddystone> eddystones = new ArrayList<>();
        for (String entry : entries.toString().trim().split("[,;\\s]+")) {
            String[] parts = entry.split(":");
            if (parts.length < 2) {
                continue;
            }
            double distance = parts.length > 2 ? Double.parseDouble(parts[2]) : 1.0;
            double rssi = CALIBRATED_TX_POWER - 20 * Math.log10(distance);
            eddystones.add(new Eddystone(parts[0], parts[1], rssi, CALIBRATED_TX_POWER));
        }
        return eddystones;
    }
}
