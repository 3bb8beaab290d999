/*
 * Holds the redirect URL that Gson reads from the authorize response and pulls the code out of its
 * accessCode query parameter.
 */
package com.galrero.contractor.auth.models

import android.net.Uri

import com.google.gson.annotations.SerializedName

class AccessCodeResponse {

    companion object {
        private const val ACCESS_CODE = "accessCode"
    }

    @SerializedName("RedirectUrl")
    private var redirectUrl: String? = null

    fun getAuthCodeFromUrl(): String {
        return Uri.parse(redirectUrl).getQueryParameter(ACCESS_CODE)
    }
}
