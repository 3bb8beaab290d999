/*
 * Wraps the authentication web service and keeps the resulting tokens in AuthStateManager. The
 * properties read the current stored state. login, implicitLogin, fetchAccessToken and
 * refreshToken return Observables that save tokens as a side effect when a response arrives, and
 * login and refreshToken then fetch the current user. Construction migrates legacy stored keys
 * first, so every getter reads the migrated values. No request is made until a caller subscribes.
 */
package com.galrero.contractor.auth.managers

import android.util.Base64
import com.galrero.contractor.auth.models.AccessCodeRequest
import com.galrero.contractor.auth.models.AccessTokenResponse
import com.galrero.contractor.auth.models.AuthEvent
import com.galrero.contractor.auth.models.AuthenticationTokenRequest
import com.galrero.contractor.auth.models.RefreshTokenRequest
import com.galrero.contractor.webservices.managers.UserManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.net.HttpURLConnection
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class AuthManager @Inject
constructor(
        private val clientId: String,
        private val clientSecret: String,
        private val service: AuthWebService,
        private val userService: UserManager,
        private val authStateManager: AuthStateManager
): Serializable {

    // Runs on every construction, before any getter or request can read the stored state.
    init {
        // Migrate legacy preference keys
        authStateManager.migrateBearerTokenToAccessToken()
        authStateManager.migrateEmailToPrefEmail()
    }

    val isLoggedIn: Boolean
        get() {
            return authStateManager.isLoggedIn()
        }

    val isTokenValid: Boolean
        get() {
            return authStateManager.isTokenValid()
        }

    val email: String?
        get() {
            return authStateManager.getEmail()
        }

    val accessToken: String?
        get() {
            return authStateManager.getAccessToken()
        }

    val refreshToken: String?
        get() {
            return authStateManager.getRefreshToken()
        }

    // True when the stored token was saved by implicitLogin (flag true) and false after a password
    // login (flag false); refreshToken carries the same flag forward.
    val isTokenImplicit: Boolean
        get() {
            return authStateManager.isTokenImplicit()
        }

    val ssoToken: String?
        get() {
            // Null when there is no access token; otherwise a fixed prefix is joined to the token
            // and encoded with Base64.DEFAULT, whose output can contain newline characters.
            return accessToken?.let { Base64.encodeToString("00000000-0000-0000-0000-000000000000.apps.api.example____$accessToken".toByteArray(), Base64.DEFAULT) }
        }

    /**
     * This method will check the current access token to see if its valid. If it is still valid
     * it will return that access token. Otherwise it will request a new one.
     *
     * @param email
     * @param password
     * @return access token
     */
    @Deprecated("Used by EcoNet, this method should be removed once we implement the WebView auth pattern.")
    fun fetchAccessToken(email: String, password: String): Observable<AccessTokenResponse> {
        // The email is saved even when the cached token is returned and no request is made.
        saveEmail(email)

        // A valid stored token short-circuits the call: both cached tokens are emitted with no
        // network request.
        return if (isTokenValid) {
            Observable.just(AccessTokenResponse.createFromTokens(accessToken, refreshToken))
        } else {
            // Unlike login and refreshToken, this chain sets no schedulers, so the subscriber
            // chooses the threads.
            service
                    .fetchAccessCode(AccessCodeRequest(email, password))
                    .doOnNext { response -> authStateManager.saveAccessToken(response, false) }
        }
    }

    fun logout() {
        // Subscribers are notified before authStateManager clears the stored state.
        EventBus.getDefault().post(AuthEvent.LOGOUT)
        authStateManager.logout()
    }

    /**
     * This method will save the user's email.
     *
     * @param email
     */
    private fun saveEmail(email: String) {
        authStateManager.saveEmail(email)
    }

    fun refreshToken(): Observable<Response<AccessTokenResponse>> {
        // Sends the stored refresh token, which may be null.
        return service
                .updateAccessToken(RefreshTokenRequest(clientId, refreshToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { response ->
                    if (response.isSuccessful && response.code() == HttpURLConnection.HTTP_OK) {
                        // Keeps the current implicit flag, so an implicit session stays implicit
                        // after a refresh.
                        authStateManager.saveAccessToken(response.body(), isTokenImplicit)
                        // The user fetch starts only after the new token has been saved.
                        userService.fetchCurrentUser()
                    }
                }
    }

    fun implicitLogin(): Observable<AccessTokenResponse> {
        return service
                .fetchImplicitAuthenticationToken("token", clientId)
                .doOnNext { response -> authStateManager.saveAccessToken(response, true) }
    }

    /**
     * This method will retrieve an access code from the central service. It will then use this code to
     * retrieve the access token from the API.
     *
     * @param username
     * @param password
     * @return access AccessTokenResponse
     */
    fun login(username: String, password: String): Observable<AccessTokenResponse> {
        // Two steps: the credentials buy an access code, then the client id, the client secret and
        // that code buy the token.
        return service
                .getAccessCode(AccessCodeRequest(username, password))
                .flatMap { accessCodeResponse ->
                    service.fetchAuthenticationToken(
                            AuthenticationTokenRequest(
                                    clientId,
                                    clientSecret,
                                    accessCodeResponse.getAuthCodeFromUrl())
                    ).doOnNext { tokenResponse -> authStateManager.saveAccessToken(tokenResponse, false) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext { userService.fetchCurrentUser() }
    }

    companion object {
        private val TAG = "AuthManager"
    }
}
