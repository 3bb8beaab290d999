/*
 * Gson request body for the refresh grant. grant_type is fixed to refresh_token and code,
 * client_secret and redirect_uri are sent as empty strings. A null refreshToken is left out by
 * Gson's default settings.
 */
package com.galrero.contractor.auth.models

import com.google.gson.annotations.SerializedName

class RefreshTokenRequest(
        @SerializedName("client_id") internal var clientId: String,
        @SerializedName("refresh_token") internal var refreshToken: String?) {

    @SerializedName("grant_type")
    private val grantType: String = "refresh_token"

    @SerializedName("code")
    private val code: String = ""

    @SerializedName("client_secret")
    private val clientSecret: String = ""

    @SerializedName("redirect_uri")
    private val redirectUri: String = ""
}
