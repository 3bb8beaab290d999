// Stands in for the Estimote SDK's EstimoteSDK: keeps the application context it is initialized with.
package com.estimote.sdk;

import android.content.Context;

public final class EstimoteSDK {
    private static Context applicationContext;

    private EstimoteSDK() {
    }

    /**
     * The app id and token identify the app to the beacon cloud, which the stand-in does not reach.
     */
    public static void initialize(Context context, String appId, String appToken) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
