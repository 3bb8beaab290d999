/*
 * Declares a Retrofit GET of /v1/people/myaccountinfo whose reply is emitted as an Observable of
 * UserResponse.
 */
package com.galrero.contractor.webservices;

import com.galrero.contractor.webservices.objects.UserResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface UserWebService {
    @GET("/v1/people/myaccountinfo")
    Observable<UserResponse> fetchCurrentUser();
}
