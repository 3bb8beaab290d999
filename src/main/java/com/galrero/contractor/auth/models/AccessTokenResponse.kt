/*
 * Gson model of the token endpoint response, mapping its snake_case JSON keys onto nullable
 * properties.
 */
package com.galrero.contractor.auth.models

import com.google.gson.annotations.SerializedName

class AccessTokenResponse {

    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("token_type")
    var tokenType: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    /**
     * Lifetime in seconds. AuthStateManager multiplies it by 1000 and adds the current time.
     */
    @SerializedName("expires_in")
    var expiresIn: Int = 0

    @SerializedName("scope")
    var scope: String? = null

    @SerializedName("state")
    var state: String? = null

    companion object {

        /**
         * Leaves expiresIn at 0, so saving the result with saveAccessToken sets the expiry to the
         * current time.
         */
        fun createFromTokens(accessToken: String?, refreshToken: String?): AccessTokenResponse {
            return AccessTokenResponse().also {
                it.accessToken = accessToken
                it.refreshToken = refreshToken
            }
        }
    }
}
