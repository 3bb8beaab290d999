package com.galrero.contractor.auth

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.databinding.FragmentFingerprintEnrollmentBinding
import com.galrero.contractor.persistence.PersistenceManager
import com.galrero.contractor.utils.Encrypticon
import javax.inject.Inject

/**
 * Asks for a finger after a password sign-in and, once one is recognised, keeps the credentials
 * encrypted for fingerprint sign-in; create it through Builder so the credentials are set.
 */
class FingerprintEnrollmentDialog : DialogFragment() {

    @Inject
    lateinit var persistenceManager: PersistenceManager
    @Inject
    lateinit var fingerprintManagerCompat: FingerprintManagerCompat
    @Inject
    lateinit var encrypticon: Encrypticon

    internal lateinit var username: String
    internal lateinit var password: String
    internal var dismissListener: () -> Unit = {}
    internal var completeListener: () -> Unit = {}

    var viewModel: FingerprintEnrollmentDialogViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContractorApplication.getComponent().inject(this)
        // Building the view model starts the fingerprint scan.
        viewModel = FingerprintEnrollmentDialogViewModel(this, fingerprintManagerCompat, encrypticon,
                persistenceManager, username, password, completeListener, dismissListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentFingerprintEnrollmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * "No thanks", back and a completed enrollment all end here.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        viewModel?.onDialogDismissed()
    }

    class Builder {
        internal var fragment: FingerprintEnrollmentDialog = FingerprintEnrollmentDialog()

        fun setUsername(username: String): Builder {
            fragment.username = username
            return this
        }

        fun setPassword(password: String): Builder {
            fragment.password = password
            return this
        }

        /**
         * Runs when the dialog goes away without an enrollment.
         */
        fun onDismiss(listener: () -> Unit): Builder {
            fragment.dismissListener = listener
            return this
        }

        /**
         * Runs once the credentials are stored.
         */
        fun onComplete(listener: () -> Unit): Builder {
            fragment.completeListener = listener
            return this
        }

        fun build(): FingerprintEnrollmentDialog {
            return fragment
        }
    }
}
