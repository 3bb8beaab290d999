/*
 * Base activity that scans for Eddystone beacons, keeps the first one that passes the namespace
 * and distance checks as the current beacon in TrainingManager, loads that beacon's
 * training-center data, and reports entering or leaving through the abstract hooks a subclass
 * implements. A subclass must call setUpProximityBeacons before onStart, because onStart, onStop
 * and onDestroy all use beaconManager. Scanning runs from onStart to onStop. While the activity is
 * resumed and the user is logged in, a five-second poll rechecks the training center for active
 * sessions. isBannerVisible is shared by the scan, fetch and poll paths, so the exit hook runs
 * from polling only after an entry was signalled.
 */
package com.galrero.contractor.ui.main;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Utils;
import com.estimote.sdk.eddystone.Eddystone;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.R;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.ui.dialog.EnableBluetoothDialogFragment;
import com.galrero.contractor.webservices.managers.TrainingManager;
import com.stablekernel.standardlib.Log;
import com.stablekernel.standardlib.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public abstract class BeaconActivity extends BaseActivity {

    private static final String TAG = "BeaconActivity";
    /**
     * The Eddystone listener drops any beacon whose namespace starts with this prefix, before any
     * other check.
     */
    private static final String BEACON_FALSE_PREFIX = "ff";
    /**
     * Highest Utils.computeAccuracy value accepted outside logged-in training mode, so a reading
     * of 1.2 passes and 1.6 is rejected.
     */
    private static final double BEACON_PROXIMITY_THRESHOLD = 1.5;
    /**
     * Seconds between polls; Observable.interval waits one full period before its first tick.
     */
    private static final int POLLING_INTERVAL = 5;

    @Inject TrainingManager trainingManager;
    @Inject AuthManager authManager;
    @Inject FirebaseAnalytics firebaseAnalytics;

    /**
     * Created in setUpProximityBeacons, and null until that method runs.
     */
    private BeaconManager beaconManager;
    /**
     * Holds a subscription only from onResume until onPause, and only when the user was logged in
     * at onResume.
     */
    private Disposable pollingDisposable;
    /**
     * Id returned when scanning starts, passed back to stopEddystoneScanning in onStop.
     */
    private String scanId;

    /**
     * True after enteredBeaconProximity has been signalled, so a poll only calls
     * exitedBeaconProximity when there is a banner to hide.
     */
    private boolean isBannerVisible;

    @Override
    protected void onStart() {
        super.onStart();

        // Clears the current beacon before scanning.
        beaconManager.connect(() -> {
            trainingManager.setCurrentBeacon(null);
            scanId = beaconManager.startEddystoneScanning();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The subscription is kept in a field so that onPause can dispose it; logged-out users get
        // no polling.
        if (authManager.isLoggedIn()) {
            pollingDisposable = Observable.interval(POLLING_INTERVAL, TimeUnit.SECONDS)
                    .timeInterval()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(timed -> {
                        if (trainingManager.getCurrentBeaconNamespaceId() != null) {
                            pollTrainingCenterStatus(trainingManager.getCurrentBeaconNamespaceId());
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        beaconManager.stopEddystoneScanning(scanId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        beaconManager.disconnect();
    }

    /**
     * Sets up beacon manager
     */
    protected void setUpProximityBeacons() {
        beaconManager = new BeaconManager(this);
        beaconManager.setErrorListener(new BeaconManager.ErrorListener() {
            // A field of the anonymous listener, overwritten on every error before the toast shows
            // it.
            String errorMessage;

            @Override
            public void onError(Integer errorCode) {
                // Codes -2 and -1 get specific messages, and every other code gets the generic
                // beacon error.
                switch (errorCode) {
                    case -2:
                        errorMessage = getString(R.string.bluetooth_scanner_unstable);
                        break;
                    case -1:
                        errorMessage = getString(R.string.low_energy_scanning);
                        break;
                    default:
                        errorMessage = getString(R.string.beacon_error_message);
                        break;
                }
                ToastUtil.show(BeaconActivity.this, errorMessage);
            }

        });
        //Sets up based on Eddystone listener
        beaconManager.setEddystoneListener(eddystones -> {
            // Keeps beacons with a non-null namespace that does not start with the false prefix;
            // an empty result counts as leaving proximity.
            List<Eddystone> validBeacons = new ArrayList<>();

            for (Eddystone eddystone : eddystones) {
                if (eddystone.namespace != null && !eddystone.namespace.startsWith(BEACON_FALSE_PREFIX)) {
                    validBeacons.add(eddystone);
                }
            }

            // No valid beacon in range, so leave beacon proximity.
            if (validBeacons.isEmpty()) {
                exitedBeaconProximity();
                return;
            }

            // Only the first valid beacon in the scan's order is considered; the others are
            // ignored.
            Eddystone beacon = validBeacons.get(0);
            if (isValidBeacon(beacon)) {
                // Acts only when the instance differs from the stored one, so repeated sightings
                // of the same beacon do not trigger a refetch.
                if (!trainingManager.getCurrentBeaconInstance().equals(beacon.instance)) {
                    // Sets current beacon and fetch training data
                    trainingManager.setCurrentBeacon(beacon);
                    fetchTrainingCenterData(trainingManager.getCurrentBeaconNamespaceId());
                    // Posted to the UI thread because the hook changes the screen. When training
                    // data already exists the fetch is skipped and this block signals entry;
                    // otherwise the fetch's completion signals it.
                    runOnUiThread(() -> {
                        if (trainingManager.hasTrainingData()) {
                            enteredBeaconProximity();
                            isBannerVisible = true;
                        }
                    });
                }
            } else {
                exitedBeaconProximity();
            }
        });
    }

    /**
     * Checks if beacon is valid, based on training mode and accuracy
     *
     * @param beacon beacon object
     * @return true or false
     */
    private boolean isValidBeacon(Eddystone beacon) {
        // In logged-in training mode any beacon with an instance qualifies, whatever its distance;
        // otherwise the estimated distance must also be at most the threshold.
        if (authManager.isLoggedIn() && trainingManager.isTrainingModeEnabled()) {
            return beacon.instance != null;
        } else {
            return beacon.instance != null && Utils.computeAccuracy(beacon) <= BEACON_PROXIMITY_THRESHOLD;
        }
    }

    /**
     * Fetches training center data for the given namespace id
     *
     * @param namespaceId namespace id
     */
    @SuppressLint("CheckResult")
    private void fetchTrainingCenterData(String namespaceId) {
        // Skips the request entirely when training data is already loaded.
        if (!trainingManager.hasTrainingData()) {
            trainingManager.fetchTrainingCenter(namespaceId)
                    .subscribe(trainingCenterResponse -> {
                                trainingManager.setTrainingCenterData(trainingCenterResponse, authManager.isLoggedIn());
                                Log.e(TAG, trainingCenterResponse.toString(), null);
                            },
                            throwable -> Log.e(TAG, throwable.getMessage(), throwable.getCause()), () -> {
                                if (trainingManager.isTrainingModeEnabled()) {
                                    refreshSideNavigationView();
                                }
                                enteredBeaconProximity();
                                isBannerVisible = true;
                            });
        }
    }

    /**
     * Polls for the given namespace id to check the status
     *
     * @param namespaceId namespace id
     */
    private void pollTrainingCenterStatus(String namespaceId) {
        // An active-session response stores the data and shows the banner on every tick. Otherwise
        // the data is cleared and the banner is hidden, but only if it was showing.
        trainingManager.fetchTrainingCenter(namespaceId).subscribe(trainingCenterResponse -> {
            if (trainingCenterResponse.hasActiveSessions()) {
                trainingManager.setTrainingCenterData(trainingCenterResponse, authManager.isLoggedIn());
                enteredBeaconProximity();
                isBannerVisible = true;
            } else {
                // Clears training center data and hides banner if it's visible
                trainingManager.setTrainingCenterData(null, authManager.isLoggedIn());
                if (isBannerVisible) {
                    exitedBeaconProximity();
                    isBannerVisible = false;
                }
            }
        }, throwable -> Log.e(TAG, throwable.getMessage(), throwable.getCause()));
    }

    /**
     * Called when a beacon is in proximity
     */
    protected abstract void enteredBeaconProximity();

    /**
     * Called when a beacon is out of proximity
     */
    protected abstract void exitedBeaconProximity();

    /**
     * Refreshes left drawer
     */
    protected abstract void refreshSideNavigationView();

    /**
     * Shows a dialog to enable bluetooth if it is disabled
     */
    protected void checkBluetoothPermission() {
        // A null adapter means the device has no Bluetooth, so no dialog is shown.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            EnableBluetoothDialogFragment.newInstance().show(getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Logs an error event to Firebase Analytics
     *
     * @param message error message
     */
    protected void trackError(String message) {
        // The message is used as the analytics event name, with no parameters.
        firebaseAnalytics.logEvent(message, null);
    }
}
