/*
 * Forwards push-notification preference updates to the web service and hands back its Observable
 * as is. The service is held through a Dagger Lazy, so it is first obtained when
 * setPushNotificationPreferences is first called, and the same instance is returned on later
 * calls.
 */
package com.galrero.contractor.webservices.managers;

import com.galrero.contractor.webservices.PushNotificationWebService;
import com.galrero.contractor.webservices.models.PushNotificationPreference;
import com.galrero.contractor.webservices.objects.PushNotificationResponse;

import dagger.Lazy;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PushNotificationManager {

    private static final String TAG = PushNotificationManager.class.getSimpleName();
    private Lazy<PushNotificationWebService> pushNotificationWebService;

    @Inject
    public PushNotificationManager(Lazy<PushNotificationWebService> pushNotificationWebService) {
        this.pushNotificationWebService = pushNotificationWebService;
    }

    public Observable<PushNotificationResponse> setPushNotificationPreferences(PushNotificationPreference pushNotificationPreference) {
        return pushNotificationWebService.get().setPushNotificationPreferences(pushNotificationPreference);
    }
}
