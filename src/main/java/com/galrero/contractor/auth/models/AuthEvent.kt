package com.galrero.contractor.auth.models

/**
 * Events that occur during authentication.
 *
 */
enum class AuthEvent {
    /**
     * Called when the user clicks Logout or if there is some other Logout event.
     */
    LOGOUT,
    /**
     * Called when the Access Token and Refresh Token fail to re-authenticate the user.
     */
    TOKEN_REFRESH_FAILED
}
