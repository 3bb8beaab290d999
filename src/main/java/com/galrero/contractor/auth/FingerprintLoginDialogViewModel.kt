/*
 * Drives the fingerprint login dialog: it starts authentication as soon as it is constructed,
 * receives results through the shared callback, and on decrypted credentials closes the dialog and
 * forwards them to the listener. The host dialog calls onDialogDismissed on every close, which
 * cancels the running scan.
 */
package com.galrero.contractor.auth

import android.support.v4.app.DialogFragment
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.support.v4.os.CancellationSignal
import android.view.View
import com.galrero.contractor.utils.FingerprintAuthenticationCallback

class FingerprintLoginDialogViewModel(dialog: DialogFragment,
                                      private val fingerprintManager: FingerprintManagerCompat,
                                      private val callback: FingerprintAuthenticationCallback,
                                      cryptoObject: FingerprintManagerCompat.CryptoObject,
                                      private val credentialsDecryptedListener: FingerprintLoginDialogViewModel.CredentialsDecryptedListener
                                      ) : BaseFingerprintViewModel(dialog) {

    /**
     * Stops the scan once the dialog is gone, so a later touch signs nothing in.
     */
    private val cancellationSignal = CancellationSignal()

    init {
        // The listener is set before authenticate so the callback has a target when results come
        // in.
        callback.setListener(this)
        fingerprintManager.authenticate(
                cryptoObject,
                0 /* flags */,
                cancellationSignal,
                callback, null /* handler */)
    }

    override fun onCredentialsDecrypted(username: String, password: String) {
        // Closing the dialog also cancels the scan through the dialog's onDismiss and
        // onDialogDismissed.
        dialog.dismiss()
        credentialsDecryptedListener.onCredentialsDecrypted(username, password)
    }

    /**
     * Declared with a View parameter so the layout's data binding can use it as a click handler.
     */
    fun onNoThanksClicked(view: View) {
        dialog.dismiss()
    }

    fun onDialogDismissed() {
        // One signal is created per view model, and once cancelled it stops this scan for good; a
        // new scan needs a new view model.
        cancellationSignal.cancel()
    }

    /**
     * Nothing happens here; the dialog acts only when credentials arrive through
     * onCredentialsDecrypted.
     */
    override fun onFingerprintAuthenticationSuccess() {
        // do nothing
    }

    interface CredentialsDecryptedListener {
        fun onCredentialsDecrypted(username: String, password: String)
    }
}
