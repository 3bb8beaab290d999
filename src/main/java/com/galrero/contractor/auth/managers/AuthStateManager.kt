/*
 * Stores the OAuth session (access and refresh tokens, absolute expiry time, implicit-token flag
 * and email) in SharedPreferences and answers login and token-validity checks from those values.
 * Every read and write holds one lock kept in the companion object, so all instances share it.
 * Writes use apply(), which updates the in-memory preferences at once and writes to disk in the
 * background. Until the two migrate methods run, the getters return null for values stored only
 * under the older keys.
 */
package com.galrero.contractor.auth.managers

import android.content.SharedPreferences
import com.galrero.contractor.auth.models.AccessTokenResponse

class AuthStateManager(private val preferences: SharedPreferences) {

    companion object {
        private val TAG = "AuthStateManager"

        private const val PREF_ACCESS_TOKEN = "PREF_ACCESS_TOKEN"
        private const val PREF_REFRESH_TOKEN = "PREF_REFRESH_TOKEN"
        // The key UserManager caches the profile under, so logout drops the cached profile.
        private const val PREF_USER = "UserResponse"
        private const val PREF_EMAIL = "PREF_EMAIL"
        @Deprecated("Remove once users are above version 2.2, user PREF_EMAIL")
        private const val PREF_EMAIL_DEPRECATED = "email"
        private const val PREF_IS_IMPLICIT_TOKEN = "PREF_IS_IMPLICIT_TOKEN"
        private const val PREF_TIME = "PREFS_TIME"

        @Deprecated("Remove once users are above version 2.2, use PREF_ACCESS_TOKEN instead.")
        private const val PREF_BEARER_TOKEN = "PREF_BEARER_TOKEN"

        /**
         * Kept in the companion object rather than per instance, so managers built over the same
         * preferences still serialize their reads and edits.
         */
        private val lockObject = Any()
    }

    /**
     * Only checks that both tokens are stored and ignores expiry. A stored but expired token still
     * counts as logged in.
     */
    fun isLoggedIn(): Boolean = (getAccessToken() != null && getRefreshToken() != null)

    /**
     * An empty stored token counts as logged in but not valid. The two getAccessToken calls each
     * take the lock separately.
     */
    fun isTokenValid(): Boolean = (getAccessToken() != null && !getAccessToken()!!.isEmpty() && !isTokenExpired())

    /**
     * With no stored time, getExpiration returns -1, which is always before now, so the token
     * counts as expired.
     */
    private fun isTokenExpired(): Boolean = (getExpiration() - System.currentTimeMillis() < 0)

    fun getAccessToken(): String? {
        synchronized(lockObject) {
            return preferences.getString(PREF_ACCESS_TOKEN, null)
        }
    }

    fun getRefreshToken(): String? {
        synchronized(lockObject) {
            return preferences.getString(PREF_REFRESH_TOKEN, null)
        }
    }

    fun getExpiration(): Long {
        synchronized(lockObject) {
            return preferences.getLong(PREF_TIME, -1)
        }
    }

    fun isTokenImplicit(): Boolean {
        synchronized(lockObject) {
            // Defaults to true when no flag has been saved.
            return preferences.getBoolean(PREF_IS_IMPLICIT_TOKEN, true)
        }
    }

    fun getEmail(): String? {
        synchronized(lockObject) {
            return preferences.getString(PREF_EMAIL, null)
        }
    }

    @Deprecated("Remove once users are above version 2.2")
    fun migrateEmailToPrefEmail() {
        synchronized(lockObject) {
            // Copies the old value only when the new key is absent, so a newer email is never
            // overwritten. The old key is then removed in either case.
            if (!preferences.contains(PREF_EMAIL) && preferences.contains(PREF_EMAIL_DEPRECATED)) {
                preferences.edit()
                        .putString(PREF_EMAIL, preferences.getString(PREF_EMAIL_DEPRECATED, ""))
                        .apply()
            }

            if (preferences.contains(PREF_EMAIL_DEPRECATED)) {
                preferences.edit().remove(PREF_EMAIL_DEPRECATED).apply()
            }
        }
    }

    @Deprecated("Remove once users are above version 2.2")
    fun migrateBearerTokenToAccessToken() {
        synchronized(lockObject) {
            // Same pattern as the email migration: copy only if the current key is missing, then
            // always drop the old key.
            if (!preferences.contains(PREF_ACCESS_TOKEN) && preferences.contains(PREF_BEARER_TOKEN)) {
                preferences.edit()
                        .putString(PREF_ACCESS_TOKEN, preferences.getString(PREF_BEARER_TOKEN, ""))
                        .apply()
            }

            if (preferences.contains(PREF_BEARER_TOKEN)) {
                preferences.edit().remove(PREF_BEARER_TOKEN).apply()
            }
        }
    }

    fun saveAccessToken(accessTokenResponse: AccessTokenResponse?, isImplicitToken: Boolean) {
        synchronized(lockObject) {
            preferences.edit()
                    .putString(PREF_ACCESS_TOKEN, accessTokenResponse?.accessToken)
                    .putString(PREF_REFRESH_TOKEN, accessTokenResponse?.refreshToken)
                    .putLong(PREF_TIME, ((accessTokenResponse?.expiresIn ?: 0) * 1000L + System.currentTimeMillis()))
                    .putBoolean(PREF_IS_IMPLICIT_TOKEN, isImplicitToken)
                    .apply()
        }
    }

    fun saveEmail(email: String) {
        synchronized(lockObject) {
            preferences.edit()
                    .putString(PREF_EMAIL, email)
                    .apply()
        }
    }

    fun logout() {
        synchronized(lockObject) {
            // Clears the deprecated keys and the cached user profile along with the current ones,
            // so nothing from the old session survives.
            preferences.edit()
                    .remove(PREF_BEARER_TOKEN)
                    .remove(PREF_EMAIL_DEPRECATED)
                    .remove(PREF_TIME)
                    .remove(PREF_ACCESS_TOKEN)
                    .remove(PREF_REFRESH_TOKEN)
                    .remove(PREF_EMAIL)
                    .remove(PREF_USER)
                    .remove(PREF_IS_IMPLICIT_TOKEN)
                    .apply()
        }
    }
}
