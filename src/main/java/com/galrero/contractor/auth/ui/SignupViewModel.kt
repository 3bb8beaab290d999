package com.galrero.contractor.auth.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Accounts are made on the registration web page, so signing up hands that page to the browser.
 */
class SignupViewModel(private val context: Context?) {

    fun onSignUpClicked() {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SIGN_UP_URL)))
    }

    companion object {
        private const val SIGN_UP_URL = "http://www.account-portal.example/static/public/register.html"
    }
}
