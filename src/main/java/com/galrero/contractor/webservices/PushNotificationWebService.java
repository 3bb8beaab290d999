/*
 * Declares a Retrofit endpoint that posts a push-notification preference as the request body to
 * /v1/pushnotification/device and emits the server's reply as an RxJava Observable.
 */
package com.galrero.contractor.webservices;

import com.galrero.contractor.webservices.models.PushNotificationPreference;
import com.galrero.contractor.webservices.objects.PushNotificationResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushNotificationWebService {

    @POST("/v1/pushnotification/device")
    Observable<PushNotificationResponse> setPushNotificationPreferences(@Body PushNotificationPreference pushNotificationPreference);
}
