/*
 * Adds an Authorization bearer header to each outgoing OkHttp request. When AuthManager reports
 * the token invalid, it first refreshes the token under a shared lock. It logs out when the server
 * answers 401. The init block fills authManager through the component, so intercept can use it
 * right away.
 */
package com.galrero.contractor.auth.utils

import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.auth.managers.AuthManager

import java.io.IOException
import java.net.HttpURLConnection

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthHeadersInterceptor: Interceptor {

    companion object {
        private val TAG = "AuthHeadersInterceptor"
    }

    @Inject
    lateinit var authManager: AuthManager

    private val lockObject = Object()

    init {
        ContractorApplication.component.inject(this)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response? {

        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()

        //If the access token is not valid, refresh it.
        var accessToken = if (authManager.isTokenValid) {
            authManager.accessToken
        }
        else {
            synchronized (lockObject) {
                // A request that waited for the lock uses the token the one before it refreshed.
                if (authManager.isTokenValid) {
                    authManager.accessToken
                } else {
                    // blockingFirst holds this network thread until the refresh Observable emits.
                    // Any reply that is not a successful 200 leaves the token null, and the header
                    // is still set from it.
                    val tokenResponse = authManager.refreshToken().blockingFirst()
                    if (tokenResponse != null && tokenResponse.isSuccessful && tokenResponse.code() == HttpURLConnection.HTTP_OK) {
                        tokenResponse.body()
                    } else {
                        null
                    }?.accessToken
                }
            }
        }

        val request = decorateBuilder(builder, accessToken).build()
        val response = chain.proceed(request)
        // A 401 triggers logout, but the response still goes back to the caller unchanged. Logout
        // takes the same lock, so it can't overlap a refresh in progress.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            synchronized(lockObject) {
                authManager.logout()
            }
        }
        return response
    }

    private fun decorateBuilder(builder: Request.Builder, accessToken: String?): Request.Builder =
        builder.header("Authorization", "Bearer $accessToken")
}
