/*
 * Keeps app state in two places: small values and cache timestamps go in the given
 * SharedPreferences, and cached Serializable objects go into files named by their key in the app's
 * files directory. cache writes both the timestamp and the file, and retrieveCachedSerializable
 * checks the timestamp before it opens the file. Every preference read and write goes through one
 * lock that all instances share.
 */
package com.galrero.contractor.persistence

import android.content.Context
import android.content.SharedPreferences

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class PersistenceManager(private val preferences: SharedPreferences) {

    private fun getCacheKeyExpiration(key: String) =
            synchronized(lockObject) {
                preferences.getLong(key, 0)
            }

    private fun saveCacheKeyExpiration(key: String, value: Long) =
            synchronized(lockObject) {
                preferences.edit().putLong(key, value).apply()
            }

    private fun removeCacheKeyExpiration(key: String) =
            synchronized(lockObject) {
                preferences.edit().remove(key).apply()
            }

    /**
     * The time of writing is stored, not an expiry time, and isExpired measures age from it. A key
     * cached before has its file overwritten.
     */
    fun cache(context: Context, key: String, toCache: java.io.Serializable) {
        saveCacheKeyExpiration(key, System.currentTimeMillis())
        val file = File(context.filesDir, key)
        ObjectOutputStream(FileOutputStream(file)).use { it.writeObject(toCache) }
    }

    fun <T : Serializable> retrieveCachedSerializable(context: Context, key: String): T? {
        var cachedObject: java.io.Serializable? = null
        // A key that was never cached reads as 0, so it counts as expired and null comes back
        // without touching the file. An expired entry loses only its timestamp, and its file stays
        // on disk.
        if (isExpired(getCacheKeyExpiration(key))) {
            removeCacheKeyExpiration(key)
        } else {
            val file = File(context.filesDir, key)
            cachedObject = ObjectInputStream(FileInputStream(file)).use { it.readObject() } as java.io.Serializable
        }

        // The cast to T is unchecked, so a wrong type fails later, where the caller uses the
        // value, not here.
        return cachedObject as T?
    }

    /**
     * For example, an object cached at 1,000 ms and read at 86,401,001 ms has an age of 86,400,001
     * ms, one more than a day, so it is expired. An age of exactly one day is still valid.
     */
    private fun isExpired(expiration: Long) = System.currentTimeMillis() - expiration > ONE_DAY_MILLIS


    var encryptedUsername: String?
        get() = synchronized(lockObject) {
            preferences.getString(KEY_ENCRYPTED_USERNAME, null)
        }
        set(encryptedUsername) = synchronized(lockObject) {
            preferences.edit().putString(KEY_ENCRYPTED_USERNAME, encryptedUsername).apply()
        }

    var encryptedPassword: String?
        get() = synchronized(lockObject) {
            preferences.getString(KEY_ENCRYPTED_PASSWORD, null)
        }
        set(encryptedPassword) = synchronized(lockObject) {
            // Any write, even null, also marks a password as present and sets retain-on-logout to
            // true.
            preferences.edit()
                    .putString(KEY_ENCRYPTED_PASSWORD, encryptedPassword)
                    .putBoolean(HAS_ENCRYPTED_PASSWORD, true)
                    .putBoolean(SHOULD_RETAIN_CREDENTIALS_ON_LOGOUT, true)
                    .apply()
        }

    var usesFingerprint: Boolean
        get() = synchronized(lockObject) {
            preferences.getBoolean(USES_FINGERPRINT, true)
        }
        set(usesFingerprint) = synchronized(lockObject) {
            preferences
                    .edit()
                    .putBoolean(USES_FINGERPRINT, usesFingerprint).apply()
        }

    var hasEncryptedPassword: Boolean
        get() = synchronized(lockObject) {
            preferences.getBoolean(HAS_ENCRYPTED_PASSWORD, false)
        }
        set(hasEncryptedPassword) = synchronized(lockObject) {
            preferences
                    .edit()
                    .putBoolean(HAS_ENCRYPTED_PASSWORD, hasEncryptedPassword).apply()
        }

    var shouldRetainCredentialsOnLogout: Boolean
        get() = synchronized(lockObject) {
            preferences.getBoolean(SHOULD_RETAIN_CREDENTIALS_ON_LOGOUT, true)
        }
        set(shouldRetainCredentialsOnLogout) = synchronized(lockObject) {
            preferences
                    .edit()
                    .putBoolean(SHOULD_RETAIN_CREDENTIALS_ON_LOGOUT, shouldRetainCredentialsOnLogout).apply()
        }

    /**
     * hasEncryptedPassword must be cleared after encryptedPassword, because that setter sets it
     * back to true. shouldRetainCredentialsOnLogout is left true.
     */
    fun clearEncryptedCredentials() {
        encryptedPassword = null
        encryptedUsername = null
        hasEncryptedPassword = false
    }

    companion object {
        /**
         * The lock lives in the companion, so all instances synchronize on the same object.
         */
        private val lockObject = Object()

        private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000

        private const val KEY_ENCRYPTED_USERNAME = "KEY_ENCRYPTED_USERNAME"
        private const val KEY_ENCRYPTED_PASSWORD = "KEY_ENCRYPTED_PASSWORD"
        private const val USES_FINGERPRINT = "KEY_USES_FINGERPRINT"
        private const val HAS_ENCRYPTED_PASSWORD = "KEY_HAS_ENCRYPTED_PASSWORD"
        private const val SHOULD_RETAIN_CREDENTIALS_ON_LOGOUT = "KEY_SHOULD_RETAIN_CREDENTIALS_ON_LOGOUT"
    }
}
