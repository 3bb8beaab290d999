/*
 * Adds a MessageList and detects a missing email by exact match on the first error. A null or
 * empty list yields false.
 */
package com.galrero.contractor.auth.models

import com.google.gson.annotations.SerializedName

class ForgotPasswordResponse : EcoNetResponse() {

    @SerializedName("MessageList")
    private var messageList: Array<String>? = null

    val isEmailNotFound: Boolean
        get() = "Email address not found" == errorList?.firstOrNull()
}
