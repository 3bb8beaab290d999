/*
 * Turns fingerprint authentication results into Listener calls, and on success decrypts the stored
 * username and password with the cipher from the authentication result, using Encrypticon and
 * PersistenceManager. Events that arrive before setListener is called are silently dropped.
 */
package com.galrero.contractor.utils

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import com.galrero.contractor.persistence.PersistenceManager

class FingerprintAuthenticationCallback(private val encrypticon: Encrypticon,
                                        private val persistenceManager: PersistenceManager) : FingerprintManagerCompat.AuthenticationCallback() {

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Errors and failed matches both report the same failure callback.
     */
    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
        listener?.onFingerprintAuthenticationFail()
    }

    /**
     * The listener hears recognition first, then success, then credentials only when both values
     * decrypt. A missing cipher or stored value skips onCredentialsDecrypted without raising an
     * error.
     */
    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        listener?.onFingerprintRecognized()

        val username = result.cryptoObject.cipher?.let { cipher ->
            persistenceManager.encryptedUsername?.let { encryptedUsername ->
                encrypticon.decrypt(cipher, encryptedUsername)
            }
        }

        /* decrypting the stored password with the result's cipher */
        val password = result.cryptoObject.cipher?.let { cipher ->
            persistenceManager.encryptedPassword?.let { encryptedPassword ->
                encrypticon.decrypt(cipher, encryptedPassword)
            }
        }

        listener?.onFingerprintAuthenticationSuccess()
        if (username != null && password != null) {
            listener?.onCredentialsDecrypted(username , password)
        }
    }

    override fun onAuthenticationFailed() {
        listener?.onFingerprintAuthenticationFail()
    }

    interface Listener {
        fun onFingerprintRecognized()
        /**
         * The empty default body lets implementers ignore credentials.
         */
        fun onCredentialsDecrypted(username: String, password: String){}
        fun onFingerprintAuthenticationFail()
        fun onFingerprintAuthenticationSuccess()
    }

    companion object {

        private const val TAG = "FingerprintAuthenticationCallback"

    }
}
