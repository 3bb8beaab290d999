/*
 * Drives a login screen: onCreate injects dependencies, builds the view model and registers
 * observers that turn its live data into progress-bar visibility, field errors, toasts, dialogs,
 * browser intents and analytics events. onCreateView hands both the fragment and the view model to
 * the data-bound layout, which can then read the two editor-action listeners from the fragment.
 * After a successful login, the fragment either starts the navigation drawer activity directly or
 * first shows a fingerprint enrollment dialog whose dismiss and complete callbacks both start it.
 * Analytics events go through the injected Firebase instance.
 */
package com.galrero.contractor.auth.ui

import android.app.KeyguardManager
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView

import com.google.firebase.analytics.FirebaseAnalytics
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.analytics.TrackableFragment
import com.galrero.contractor.auth.FingerprintEnrollmentDialog
import com.galrero.contractor.auth.managers.AuthManager
import com.galrero.contractor.databinding.FragmentAuthLoginBinding
import com.galrero.contractor.persistence.PersistenceManager
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity
import com.stablekernel.standardlib.ErrorHandler
import com.stablekernel.standardlib.ToastUtil

import javax.inject.Inject

class AuthLoginFragment : TrackableFragment() {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var persistenceManager: PersistenceManager

    private lateinit var viewModel: AuthLoginViewModel

    private var fingerprintManager: FingerprintManagerCompat? = null
    private var keyguardManager: KeyguardManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before any use of the lateinit fields, because persistenceManager
        // is read a few lines below.
        ContractorApplication.getComponent().inject(this)

        // With the instance retained across configuration changes, onCreate and its observer
        // registrations are not repeated for a rotation.
        retainInstance = true
        fingerprintManager = context?.let { FingerprintManagerCompat.from(it) }
        keyguardManager = activity?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        viewModel = ViewModelProviders.of(this).get(AuthLoginViewModel::class.java)
        viewModel.fragmentManager = fragmentManager
        // Both stored flags must be true; for example, usesFingerprint true with no encrypted
        // password stored gives false.
        viewModel.isEligibleForFingerprintLogin = persistenceManager.hasEncryptedPassword && persistenceManager.usesFingerprint

        // Each observer uses the fragment as its lifecycle owner and looks up views through view!!
        // when a value arrives.
        viewModel.isExecutingRequest.observe(this, Observer { isLoading ->
            when (isLoading) {
                // A null value leaves the progress bar as it is.
                null -> {
                }
                true -> view!!.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the bar's space in the layout.
                false -> view!!.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
            }
        })

        viewModel.usernameInvalid.observe(this, Observer {
            // Null values are skipped, so the error text is only set on an explicit true and
            // cleared on an explicit false.
            it ?: return@Observer

            when (it) {
                true -> view!!.findViewById<TextInputEditText>(R.id.username_edit_text).error = getString(R.string.username_error)
                false -> view!!.findViewById<TextInputEditText>(R.id.username_edit_text).error = null
            }
        })

        viewModel.passwordInvalid.observe(this, Observer {
            it ?: return@Observer

            when (it) {
                true -> view!!.findViewById<TextInputEditText>(R.id.password_edit_text).error = getString(R.string.password_error)
                false -> view!!.findViewById<TextInputEditText>(R.id.password_edit_text).error = null
            }
        })

        viewModel.toastMessage.observe(this, Observer {
            it ?: return@Observer
            ToastUtil.show(context, it)
        })

        viewModel.loginEvent.observe(this, Observer {
            it ?: return@Observer

            when (it) {
                // Shows the signup dialog through the same fragment manager that was handed to the
                // view model.
                LoginEvent.SIGN_UP -> SignupDialogFragment().show(fragmentManager, "SignupDialog")
                LoginEvent.START_NAVIGATION_DRAWER -> {
                    // Offer fingerprint enrollment when fingerprint login is wanted and supported but no password is stored yet
                    if (persistenceManager.usesFingerprint &&
                            fingerprintManager?.isHardwareDetected == true &&
                            fingerprintManager?.hasEnrolledFingerprints() == true &&
                            !persistenceManager.hasEncryptedPassword) {
                        // The dialog gets the credentials just entered. Completing it sets both
                        // persisted flags, so the next onCreate marks the user eligible for
                        // fingerprint login, while dismissing it starts the drawer without
                        // changing them.
                        val fingerprintDialog = FingerprintEnrollmentDialog.Builder()
                                .setUsername(viewModel.authCredentials.username)
                                .setPassword(viewModel.authCredentials.password)
                                .onDismiss {
                                    NavigationDrawerActivity.startActivity(context)
                                }
                                .onComplete {
                                    persistenceManager.usesFingerprint = true
                                    persistenceManager.hasEncryptedPassword = true
                                    NavigationDrawerActivity.startActivity(context)
                                }.build()

                        fingerprintDialog.show(fragmentManager, "FirstTimeSignin")
                    } else {
                        NavigationDrawerActivity.startActivity(context)
                    }

                    // Logged in both branches as soon as the dialog is shown or the activity is
                    // started, not when enrollment ends.
                    trackAction("Login successful")
                }
                // Both forgot links open in an external app through ACTION_VIEW rather than inside
                // this screen.
                LoginEvent.FORGOT_PASSWORD -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.account-portal.example/static/public/forgotpassword.html")))
                LoginEvent.FORGOT_USERNAME -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.account-portal-two.example/static/public/forgotusername.html")))
            }
        })

        viewModel.loginError.observe(this, Observer {
            it ?: return@Observer
            // Recorded as non-fatal before the error handler reports it to the user.
            trackError("Login failed", false)
            ErrorHandler.handleError(context, getString(R.string.login_failed), it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent container; the returned root becomes the fragment's view.
        val binding = FragmentAuthLoginBinding.inflate(inflater)
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * When the keyboard's Next action fires on the username field, focus moves to the password
     * field and the soft keyboard is requested. Returning true consumes the action; any other
     * action returns false and gets default handling.
     */
    val usernameOnEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                view!!.findViewById<TextInputEditText>(R.id.password_edit_text).requestFocus()
                val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view!!.findViewById<TextInputEditText>(R.id.password_edit_text), InputMethodManager.SHOW_IMPLICIT)
                true
            }
            else -> false
        }
    }

    /**
     * The Done action on the password field submits through the same view-model call as the login
     * button.
     */
    val passwordOnEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                viewModel.onLoginClicked()
                true
            }
            else -> false
        }
    }

    companion object {
        private val TAG = "AuthLoginFragment"

        fun newInstance(): AuthLoginFragment {
            return AuthLoginFragment()
        }
    }

    override fun trackAction(action: String) {
        // The action string itself becomes the event name, with no parameters.
        firebaseAnalytics.logEvent(action, null)
    }

    private fun trackError(description: String, isFatal: Boolean) {
        val bundle = Bundle()
        // Sends the isFatalError flag alongside the event, so fatal and non-fatal failures can be
        // told apart.
        bundle.putBoolean("isFatalError", isFatal)
        firebaseAnalytics.logEvent(description, bundle)
    }

    /**
     * Supplies the companion's constant as this fragment's tag for the tracking base class.
     */
    override fun getTrackingTag(): String {
        return TAG
    }
}
