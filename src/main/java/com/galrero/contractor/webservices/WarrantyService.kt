/*
 * Declares two Retrofit calls. Each sends its request object as the HTTP body and returns the
 * response, untyped, as an Observable.
 */
package com.galrero.contractor.webservices

import com.galrero.contractor.webservices.models.ProClubUpdateRequest
import com.galrero.contractor.webservices.models.WarrantyRegistrationRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface WarrantyService {

    @POST("/v1/warranty/certificate")
    fun registerWarranty(@Body body: WarrantyRegistrationRequest): Observable<Any>

    @PUT("/v1/proclub/pointaccount")
    fun updateProClubPoints(@Body body: ProClubUpdateRequest): Observable<Any>

}
