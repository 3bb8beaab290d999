/*
 * Carries a username and password, serialised by Gson under those names.
 */
package com.galrero.contractor.auth.models

import com.google.gson.annotations.SerializedName

class AccessCodeRequest(
        @SerializedName("username") private var username: String,
        @SerializedName("password") private var password: String)
