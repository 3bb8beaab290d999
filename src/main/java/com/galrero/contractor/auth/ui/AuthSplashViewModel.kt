/*
 * Drives the auth splash screen's sign-in and guest buttons and exposes visibility values that
 * data-bound views read. A single inProgress flag hides both buttons and shows the progress bar,
 * and each change calls notifyChange so every binding refreshes at once. signIn opens a
 * full-screen login fragment on phones or a login dialog otherwise. continueAsGuest runs the
 * manager's implicit login on an IO thread and opens the navigation drawer on success. Both
 * methods check connectivity first and show a failure dialog instead when offline.
 */
package com.galrero.contractor.auth.ui

import android.app.Activity
import android.databinding.BaseObservable
import android.support.v4.app.FragmentManager
import android.view.View
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.auth.managers.AuthManager
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity
import com.galrero.contractor.utils.NetworkUtils
import com.stablekernel.standardlib.ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AuthSplashViewModel(private val activity: Activity, private val fragmentManager: FragmentManager) : BaseObservable() {

    @Inject
    lateinit var authManager: AuthManager

    /**
     * Each online guest attempt appends its subscription here; this class never removes entries
     * from the list.
     */
    val activeObservables: MutableList<Disposable> = mutableListOf()

    private var inProgress: Boolean = false
        set(value) {
            field = value
            // notifyChange is used instead of a per-property notification because all three
            // visibility getters derive from this one flag.
            notifyChange()
        }

    val authSignInVisibility: Int
        get() = if (inProgress) View.GONE else View.VISIBLE

    val authGuestButtonVisibility: Int
        get() = if (inProgress) View.GONE else View.VISIBLE

    val progressBarVisibility: Int
        get() = if (inProgress) View.VISIBLE else View.GONE

    init {
        // Fills authManager from the application component; the lateinit field must be set before
        // continueAsGuest reads it.
        ContractorApplication.getComponent().inject(this)
    }

    fun signIn() {
        // signIn never sets inProgress itself, so it is blocked only while a guest login is
        // running.
        if (!inProgress) {
            if (!NetworkUtils.isConnected()) {
                AuthFailureDialogFragment.newInstance(R.string.unable_to_sign_in, R.string.failed_to_sign_in_message).show(fragmentManager, "auth_fail")
            } else {
                // The is_phone boolean resource picks between a replaced fragment on the back
                // stack and a floating dialog.
                if (activity.resources.getBoolean(R.bool.is_phone)) {
                    fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.main_container, AuthLoginFragment.newInstance()).commit()
                } else if (fragmentManager.findFragmentByTag(LoginDialogFragment.TAG) == null) {
                    fragmentManager.beginTransaction().addToBackStack(LoginDialogFragment.TAG).commit()
                    LoginDialogFragment.newInstance().show(fragmentManager, LoginDialogFragment.TAG)
                }
            }
        }
    }

    fun continueAsGuest() {
        if (!inProgress) {
            // Set before the connectivity check so the buttons hide at once and further taps are
            // ignored.
            inProgress = true

            if (!NetworkUtils.isConnected()) {
                AuthFailureDialogFragment.newInstance(R.string.unable_to_continue_as_guest, R.string.failed_to_continue_message).show(fragmentManager, "auth_fail")
                inProgress = false
            } else {
                activeObservables.add(
                        authManager.implicitLogin()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        // inProgress stays true on success; only the error path
                                        // resets it.
                                        NavigationDrawerActivity.startActivity(activity)
                                    }, {
                                        error -> ErrorHandler.handleError(activity, activity.resources.getString(R.string.login_failed), error)
                                    // Reset after reporting so the buttons come back and the user
                                    // can try again.
                                    inProgress = false
                                    }
                                )
                )
            }
        }
    }
}
