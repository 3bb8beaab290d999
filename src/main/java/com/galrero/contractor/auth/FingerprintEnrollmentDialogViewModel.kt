/*
 * Drives the fingerprint enrollment scan behind FingerprintEnrollmentDialog. Building it starts
 * authenticate with a CryptoObject around encrypticon's decrypt cipher and a
 * FingerprintAuthenticationCallback that reports back here through setListener. A success stores
 * the encrypted credentials and dismisses the dialog; the dialog's onDismiss then calls
 * onDialogDismissed, which cancels the scan and runs onDismiss only when nothing was stored. The
 * scan-state visibilities come from BaseFingerprintViewModel.
 */
package com.galrero.contractor.auth

import android.support.v4.app.DialogFragment
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.support.v4.os.CancellationSignal
import android.view.View
import com.galrero.contractor.persistence.PersistenceManager
import com.galrero.contractor.utils.Encrypticon
import com.galrero.contractor.utils.FingerprintAuthenticationCallback

class FingerprintEnrollmentDialogViewModel(dialog: DialogFragment,
                                           fingerprintManager: FingerprintManagerCompat,
                                           private val encrypticon: Encrypticon,
                                           private val persistenceManager: PersistenceManager,
                                           private val username: String,
                                           private val password: String,
                                           private val onComplete: () -> Unit,
                                           private val onDismiss: () -> Unit
                                           ) : BaseFingerprintViewModel(dialog) {

    /**
     * Stops the scan once the dialog is gone, so a later touch enrolls nothing.
     */
    private val cancellationSignal = CancellationSignal()
    /**
     * Set before dismiss so onDialogDismissed, which follows every dismissal, skips the dismiss
     * listener after a stored enrollment.
     */
    private var isComplete = false

    init {
        val callback = FingerprintAuthenticationCallback(encrypticon, persistenceManager)
        callback.setListener(this)
        fingerprintManager.authenticate(
                FingerprintManagerCompat.CryptoObject(encrypticon.getDecryptCipher()),
                0 /* flags */,
                cancellationSignal,
                callback, null /* handler */)
    }

    /**
     * A recognised finger stores the credentials encrypted, then the dialog closes before the
     * listener runs.
     */
    override fun onFingerprintAuthenticationSuccess() {
        persistenceManager.encryptedUsername = encrypticon.encrypt(username)
        persistenceManager.encryptedPassword = encrypticon.encrypt(password)
        isComplete = true
        dialog.dismiss()
        onComplete()
    }

    /**
     * Only dismisses; cancelling and the dismiss listener follow through onDialogDismissed.
     */
    fun onNoThanksClicked(view: View) {
        dialog.dismiss()
    }

    fun onDialogDismissed() {
        // Cancelled on every dismissal, whichever way the dialog closed.
        cancellationSignal.cancel()
        if (!isComplete) {
            onDismiss()
        }
    }
}
