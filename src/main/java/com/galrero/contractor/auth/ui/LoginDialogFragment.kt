/*
 * Shows the login form as a dialog and turns the view model's LiveData values into view changes:
 * toasts, the login button swapped with a progress bar, field errors, navigation and error
 * reports. The view model is obtained in onCreate, before onCreateView binds it into
 * DialogLoginBinding along with the fragment itself, so the binding can reach the two
 * editor-action listeners. Observers are tied to the fragment lifecycle and find their views
 * through view!!, so they expect the view to exist when a value arrives. Pressing Done in the
 * password field calls the same onLoginClicked as the view model's login action.
 */
package com.galrero.contractor.auth.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.galrero.contractor.R
import com.galrero.contractor.databinding.DialogLoginBinding
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity
import com.stablekernel.standardlib.ErrorHandler
import com.stablekernel.standardlib.ToastUtil

class LoginDialogFragment : DialogFragment() {

    lateinit var viewModel: AuthLoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment through ViewModelProviders, so the same instance is returned
        // after a configuration change.
        viewModel = ViewModelProviders.of(this).get(AuthLoginViewModel::class.java)

        viewModel.toastMessage.observe(this, Observer<String> { message ->
            if (message != null) {
                ToastUtil.show(context, message)
            }
        })

        // True hides the login button and shows the progress bar; false reverses it; null changes
        // nothing.
        viewModel.isExecutingRequest.observe(this, Observer<Boolean> {
            if (it != null) {
                if (it) {
                    view!!.findViewById<Button>(R.id.login_button).visibility = View.GONE
                    view!!.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<Button>(R.id.login_button).visibility = View.VISIBLE
                    view!!.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                }
            }
        })

        // True puts the error text on the username field and false clears it; the password
        // observer below follows the same rule.
        viewModel.usernameInvalid.observe(this, Observer<Boolean> {
            if (it != null) {
                if (it) {
                    view!!.findViewById<TextInputEditText>(R.id.username_edit_text).error = getString(R.string.username_error)
                } else {
                    view!!.findViewById<TextInputEditText>(R.id.username_edit_text).error = null
                }
            }
        })

        viewModel.passwordInvalid.observe(this, Observer<Boolean> {
            if (it != null) {
                if (it) {
                    view!!.findViewById<TextInputEditText>(R.id.password_edit_text).error = getString(R.string.password_error)
                } else {
                    view!!.findViewById<TextInputEditText>(R.id.password_edit_text).error = null
                }
            }
        })

        viewModel.loginEvent.observe(this, Observer<LoginEvent> {
            if (it != null) {
                when (it) {
                    // The sign-up dialog is shown on this fragment's fragment manager, above the
                    // login dialog.
                    LoginEvent.SIGN_UP -> SignupDialogFragment().show(fragmentManager, "SignupDialog")

                    // Both forgot links open a fixed web page through an ACTION_VIEW intent,
                    // leaving the choice of app to the system.
                    LoginEvent.FORGOT_PASSWORD -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal-one.example/static/public/forgotpassword.html")))

                    LoginEvent.FORGOT_USERNAME -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal-two.example/static/public/forgotusername.html")))

                    LoginEvent.START_NAVIGATION_DRAWER -> NavigationDrawerActivity.startActivity(context)

                    else -> { }
                }
            }
        })

        // Non-null errors go to ErrorHandler with the login-failed title.
        viewModel.loginError.observe(this, Observer<Throwable> {
            if (it != null) {
                ErrorHandler.handleError(context, getString(R.string.login_failed), it)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent container, because the dialog supplies the window.
        val binding = DialogLoginBinding.inflate(inflater)

        binding.viewModel = viewModel
        binding.fragment = this

        return binding.root
    }

    /**
     * On Next, focus moves to the password field and the keyboard is requested for it; returning
     * true consumes the action, and false passes other actions on.
     */
    val usernameOnEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            view!!.findViewById<TextInputEditText>(R.id.password_edit_text).requestFocus()
            val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view!!.findViewById<TextInputEditText>(R.id.password_edit_text), InputMethodManager.SHOW_IMPLICIT)
            true
        } else false
    }

    /**
     * Done submits the form, the same as tapping the login button.
     */
    val passwordOnEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.onLoginClicked()
            true
        } else false
    }

    companion object {
        /**
         * AuthSplashViewModel uses this tag both to look up an existing dialog and as the
         * back-stack name.
         */
        val TAG: String = LoginDialogFragment::class.java.simpleName

        fun newInstance() = LoginDialogFragment()
    }
}
