/*
 * Opened from a tapped notification, it turns the type extra into a PushNotificationType and
 * passes it, with the destination extra, to NavigationDrawerActivity, then finishes itself. An
 * unknown type is logged to analytics instead. A recreated instance finishes without navigating.
 */
package com.galrero.contractor.pushnotifications;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;
import com.galrero.contractor.ui.navigation.NavigationManager;
import com.galrero.contractor.webservices.managers.ProductManager;

import javax.inject.Inject;

/**
 * Push Notification activity to navigate to correct screen on a push.
 */

public class PushNotificationActivity extends AppCompatActivity {
    private static final String TAG = "PushNotificationActivity";

    @Inject ProductManager productManager;
    @Inject NavigationManager navigationManager;
    @Inject FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the checks below, since trackError reads the injected analytics field.
        ContractorApplication.getComponent().inject(this);

        String type = getIntent().getStringExtra(PushNotificationService.TYPE);
        String destination = getIntent().getStringExtra(PushNotificationService.DESTINATION);

        // Saved state exists only when the system recreates this activity, and the hand-off
        // already ran on the first creation, so a recreated instance only closes.
        if(savedInstanceState == null) {

            PushNotificationType pushNotificationType = PushNotificationType.getNotificationTypeFromString(type);

            // Null covers both a missing type extra and a string no constant matches.
            if(pushNotificationType == null) {
                trackError("Received Invalid push notification");
                finish();
                return;
            }

            Intent intent = new Intent(this, NavigationDrawerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(PushNotificationService.DESTINATION, destination);
            // The parsed enum goes in as a Serializable extra, so the receiver gets it instead of
            // the raw string.
            intent.putExtra(PushNotificationService.TYPE, pushNotificationType);
            startActivity(intent);
            finish();
        }else{
          finish();
        }
    }

    private void trackError(String errorMessage) {
        firebaseAnalytics.logEvent(errorMessage, null);
    }
}
