/*
 * Gson request body that exchanges an authorization code for tokens. grant_type is fixed to
 * authorization_code and redirect_uri to a constant placeholder.
 */
package com.galrero.contractor.auth.models

import com.google.gson.annotations.SerializedName

class AuthenticationTokenRequest(
        @SerializedName("client_id") private var clientId: String,
        @SerializedName("client_secret") private var clientSecret: String,
        @SerializedName("code") private var accessCode: String) {

    @SerializedName("grant_type")
    private val grantType: String = "authorization_code"

    @SerializedName("redirect_uri")
    private val redirectUri: String = "not_used_but_required"
}
