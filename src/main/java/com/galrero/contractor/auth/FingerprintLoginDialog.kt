/*
 * Shows a dialog that runs a fingerprint scan and passes the decrypted username and password to a
 * listener. onCreate injects the fingerprint dependencies, then builds the view model, which
 * starts the scan. onCreateView binds that view model to the layout, and onDismiss tells it to
 * cancel the scan. The listener must be set through Builder before the dialog is shown; if it is
 * missing, the dialog closes itself.
 */
package com.galrero.contractor.auth

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.databinding.FragmentFingerprintLoginBinding
import com.galrero.contractor.utils.FingerprintAuthenticationCallback
import javax.inject.Inject

class FingerprintLoginDialog : DialogFragment() {

    @Inject
    lateinit var fingerprintManager: FingerprintManagerCompat
    @Inject
    lateinit var cryptoObject: FingerprintManagerCompat.CryptoObject
    @Inject
    lateinit var callback: FingerprintAuthenticationCallback
    /**
     * Set only by Builder.onCredentialsDecrypted and not restored when the system recreates the
     * fragment, which is why onCreate checks isInitialized.
     */
    lateinit var credentialsDecryptedListener: FingerprintLoginDialogViewModel.CredentialsDecryptedListener

    /**
     * Stays null when onCreate dismisses early, so onCreateView binds null and onDismiss has no
     * scan to cancel.
     */
    var viewModel: FingerprintLoginDialogViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model is built, because its constructor reads the
        // injected fields.
        ContractorApplication.getComponent().inject(this)
        // Recreated by the system, not by the Builder, the dialog has no listener: it closes.
        if (!::credentialsDecryptedListener.isInitialized) return dismiss()
        // Building the view model starts the fingerprint scan.
        viewModel = FingerprintLoginDialogViewModel(this, fingerprintManager, callback,
                cryptoObject, credentialsDecryptedListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_fingerprint_login, container, false)
        // The safe call skips attaching the view model when bind yields no binding.
        DataBindingUtil.bind<FragmentFingerprintLoginBinding>(rootView)?.viewModel = viewModel
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Runs however the dialog closes, including the view model's own dismiss calls, so the
        // scan never outlives the dialog.
        viewModel?.onDialogDismissed()
    }

    /**
     * Creates the fragment at once, and each setter changes that same instance, so build hands
     * back the configured dialog and repeated calls return the same one.
     */
    class Builder {
        internal var fragment: FingerprintLoginDialog = FingerprintLoginDialog()

        fun onCredentialsDecrypted(credentialsDecryptedListener: FingerprintLoginDialogViewModel.CredentialsDecryptedListener): Builder {
            fragment.credentialsDecryptedListener = credentialsDecryptedListener
            return this
        }

        fun build(): FingerprintLoginDialog {
            return fragment
        }
    }

    companion object {

        private val TAG = "FingerprintLoginDialog"
    }
}
