package com.galrero.contractor.auth

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.v4.app.DialogFragment
import android.view.View
import com.galrero.contractor.utils.FingerprintAuthenticationCallback

/**
 * Scan status of a fingerprint dialog, shown by view_fingerprint_scan_status: waiting for a finger,
 * recognised (with progress while the result is used) or not recognised.
 */
abstract class BaseFingerprintViewModel(val dialog: DialogFragment) : BaseObservable(), FingerprintAuthenticationCallback.Listener {

    private var scanState = ScanState.SCANNING
        set(value) {
            field = value
            notifyChange()
        }

    @Bindable
    fun getScanFingerprintVisibility() = if (scanState == ScanState.SCANNING) View.VISIBLE else View.GONE

    @Bindable
    fun getFingerprintRecognizedVisibility() = if (scanState == ScanState.RECOGNIZED) View.VISIBLE else View.GONE

    @Bindable
    fun getFingerprintUnrecognizedVisibility() = if (scanState == ScanState.UNRECOGNIZED) View.VISIBLE else View.GONE

    @Bindable
    fun getProgressBarVisibility() = if (scanState == ScanState.RECOGNIZED) View.VISIBLE else View.GONE

    override fun onFingerprintRecognized() {
        scanState = ScanState.RECOGNIZED
    }

    /**
     * The sensor keeps listening after a finger it does not recognise, so another finger may still
     * be recognised.
     */
    override fun onFingerprintAuthenticationFail() {
        scanState = ScanState.UNRECOGNIZED
    }

    private enum class ScanState {
        SCANNING,
        RECOGNIZED,
        UNRECOGNIZED
    }
}
