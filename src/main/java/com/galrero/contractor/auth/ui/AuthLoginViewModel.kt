/*
 * Drives the login screen, where it checks the typed username and password, calls
 * `authManager.login`, and on success fetches the current user before emitting
 * `START_NAVIGATION_DRAWER`. A fingerprint dialog offers a second path: it returns decrypted
 * credentials through `onCredentialsDecrypted`, which skips the empty-field checks.
 * `isExecutingRequest` is shared by both paths and blocks a second request while one is running.
 * Only a failure resets it to false. Every subscription is added to `activeObservables` and
 * disposed in `onCleared`.
 */
package com.galrero.contractor.auth.ui

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.support.v4.app.FragmentManager
import android.view.View

import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.auth.FingerprintLoginDialog
import com.galrero.contractor.auth.FingerprintLoginDialogViewModel
import com.galrero.contractor.auth.managers.AuthManager
import com.galrero.contractor.auth.models.AccessTokenResponse
import com.galrero.contractor.webservices.managers.UserManager

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class AuthLoginViewModel :
    ViewModel(),
    FingerprintLoginDialogViewModel.CredentialsDecryptedListener {

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var userManager: UserManager

    /**
     * Must be set before `onFingerprintLoginClicked`, because the dialog is shown with it.
     */
    var fragmentManager: FragmentManager? = null

    var isExecutingRequest = MutableLiveData<Boolean>()
        private set

    var toastMessage = MutableLiveData<String>()
        private set

    var loginEvent = MutableLiveData<LoginEvent>()
        private set

    var loginError = MutableLiveData<Throwable>()
        private set

    var usernameInvalid = MutableLiveData<Boolean>()
        private set

    var passwordInvalid = MutableLiveData<Boolean>()
        private set

    /**
     * Holds the login and user-fetch subscriptions until `onCleared` disposes them.
     */
    private val activeObservables: MutableList<Disposable> = ArrayList()

    /**
     * These starting values are needed because `executeLogin` and `onCredentialsDecrypted` read
     * `isExecutingRequest` with `!!`, which would throw on null.
     */
    init {
        ContractorApplication.getComponent().inject(this)
        isExecutingRequest.value = false
        usernameInvalid.value = false
        passwordInvalid.value = false
    }

    var authCredentials = AuthCredentials(String(), String())

    var isEligibleForFingerprintLogin = false

    val fingerprintIconVisibility: Int
        get() = if (isEligibleForFingerprintLogin) View.VISIBLE else View.GONE

    /**
     * Returns true only when every field is non-empty, so ("bob", "") gives false; with no fields
     * it returns true.
     */
    private fun hasCompletedFields(vararg fields: String): Boolean {
        var returnValue = true
        for (field in fields) {
            returnValue = returnValue && field.isNotEmpty()
        }
        return returnValue
    }

    fun onSignUpClicked() {
        loginEvent.value = LoginEvent.SIGN_UP
    }

    fun onForgotPasswordClicked() {
        loginEvent.value = LoginEvent.FORGOT_PASSWORD
    }

    fun onForgotUsernameClicked() {
        loginEvent.value = LoginEvent.FORGOT_USERNAME
    }

    fun onLoginClicked() {
        executeLogin(authCredentials.username, authCredentials.password)
    }

    fun onFingerprintLoginClicked() {
        FingerprintLoginDialog
            .Builder()
            .onCredentialsDecrypted(this)
            .build()
            .show(fragmentManager, "FirstTimeSignin")
    }

    /**
     * The decrypted values are copied into `authCredentials`, and a login already in flight makes
     * this call do nothing.
     */
    override fun onCredentialsDecrypted(username: String, password: String) {
        if (isExecutingRequest.value!!) return
        authCredentials.username = username
        authCredentials.password = password
        isExecutingRequest.value = true
        activeObservables.add(authManager
            .login(username, password)
            .subscribe(this::onLoginSucceeded,
                this::onLoginFailed
            ))
    }

    /**
     * Both flags are set before the guard, so ("", "x") marks the username invalid, clears the
     * password flag and starts no request.
     */
    private fun executeLogin(username: String, password: String) {
        usernameInvalid.value = username.isEmpty()
        passwordInvalid.value = password.isEmpty()
        if (hasCompletedFields(username, password) && !isExecutingRequest.value!!) {
            isExecutingRequest.value = true
            activeObservables.add(authManager
                .login(username, password)
                .subscribe(this::onLoginSucceeded,
                    this::onLoginFailed
                ))
        }
    }

    override fun onCleared() {
        activeObservables.forEach { it.dispose() }
    }

    /**
     * `isExecutingRequest` stays true after success, so later taps are ignored; errors from
     * `fetchCurrentUser` also go to `onLoginFailed`.
     */
    private fun onLoginSucceeded(accessTokenResponse: AccessTokenResponse) {
        activeObservables.add(userManager
            .fetchCurrentUser()
            .subscribe({ loginEvent.value = LoginEvent.START_NAVIGATION_DRAWER }, this::onLoginFailed))
    }

    /**
     * Clearing the flag lets the user try again.
     */
    private fun onLoginFailed(error: Throwable) {
        loginError.value = error
        isExecutingRequest.value = false
    }
}
