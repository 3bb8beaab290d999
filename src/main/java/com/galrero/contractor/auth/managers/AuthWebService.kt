/*
 * Retrofit declarations for the OAuth2 authorize and token endpoints and the password-reset call,
 * each returning an RxJava Observable.
 */
package com.galrero.contractor.auth.managers

import com.galrero.contractor.auth.models.AccessCodeRequest
import com.galrero.contractor.auth.models.AccessCodeResponse
import com.galrero.contractor.auth.models.AccessTokenResponse
import com.galrero.contractor.auth.models.AuthenticationTokenRequest
import com.galrero.contractor.auth.models.ForgotPasswordResponse
import com.galrero.contractor.auth.models.RefreshTokenRequest

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthWebService {

    @POST("/v1/oauth2/token")
    fun refreshAccessToken(@Body refreshTokenRequest: RefreshTokenRequest): Observable<AccessTokenResponse>

    /**
     * Same endpoint as refreshAccessToken. Wrapping the body in Response lets the caller read the
     * HTTP status of a failed refresh, where the bare body type would emit an error instead.
     */
    @POST("/v1/oauth2/token")
    fun updateAccessToken(@Body refreshTokenRequest: RefreshTokenRequest): Observable<Response<AccessTokenResponse>>

    @POST("/v1/oauth2/token")
    fun fetchAuthenticationToken(@Body authenticationTokenRequest: AuthenticationTokenRequest): Observable<AccessTokenResponse>

    /**
     * Returns a redirect URL that carries the code, not tokens. fetchAccessCode posts the same
     * request to the token endpoint.
     */
    @POST("/v1/oauth2/authorize")
    fun getAccessCode(@Body accessCodeRequest: AccessCodeRequest): Observable<AccessCodeResponse>

    @POST("/v1/oauth2/token")
    fun fetchAccessCode(@Body accessCodeRequest: AccessCodeRequest): Observable<AccessTokenResponse>

    /**
     * Parameters go in the query string rather than a JSON body.
     */
    @GET("/v1/oauth2/authorize")
    fun fetchImplicitAuthenticationToken(@Query("response_type") responseType: String, @Query("client_id") clientId: String): Observable<AccessTokenResponse>

    @GET("/v1/eco/forgotpassword")
    fun forgotPassword(@Query("email") email: String): Observable<ForgotPasswordResponse>
}
