/*
 * Robolectric tests of push opt-in, driven through an AppDriver that signs in, opens Settings and
 * flips the push switch. The tests then check the backend's device list, the notifications posted
 * and the activity a tapped notification opens. Every test starts from signIn and shares the
 * helpers settings, pushSwitch and notificationManager. A restart followed by reopening Settings
 * checks that the switch state is stored rather than only shown. A push is sent as key/value
 * pairs: title, body, "type" and "destination".
 */
package com.galrero.contractor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Switch;

import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers give every test in the class a phone-sized screen, 360dp wide and 800dp high.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PushNotificationTest {

    /**
     * Built from the backend's base URL, so a "url" push points at a page that backend serves;
     * later checks match loaded URLs against it by prefix.
     */
    private static final String PAGE = AppDriver.backend().baseUrl() + "files/page.html";

    @Test
    public void optInRegistersTheDeviceOptOutIsOnlyStoredAndBothOutlastARestart() {
        // Turning the switch on is what sends the device token to the backend, and the next line
        // reads the same token from FirebaseInstanceId, so the check compares the very value
        // registered.
        AppDriver app = settings(signIn()).clickId("push_notifications_switch");
        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(AppDriver.backend().deviceIds().contains(token));
        // restart relaunches the app and click("OK") answers the prompt that follows a signed-in
        // launch, so the switch is read back from stored state in a fresh Settings screen.
        settings(app.restart().click("OK"));
        assertTrue(pushSwitch(app).isChecked());

        app.clickId("push_notifications_switch");
        settings(app.restart().click("OK"));
        assertFalse(pushSwitch(app).isChecked());
        // Opting out sends nothing: the backend still holds the device.
        assertTrue(AppDriver.backend().deviceIds().contains(token));
    }

    @Test
    public void aPushShowsItsTitleAndBodyOnlyWhileOptedIn() {
        AppDriver app = signIn();
        // Sent before opting in, so the empty list below shows that nothing is posted while the
        // switch is off.
        app.push(RemoteMessage.EXTRA_TITLE, "Before", RemoteMessage.EXTRA_BODY, "Not opted in", "type", "url", "destination", PAGE);
        assertEquals(Collections.emptyList(), app.notifications());

        settings(app).clickId("push_notifications_switch");
        app.push(RemoteMessage.EXTRA_TITLE, "New tankless models", RemoteMessage.EXTRA_BODY, "See what is new", "type", "url", "destination", PAGE);
        assertEquals(Collections.singletonList("New tankless models"), app.notifications());
        // app.notifications() gives titles only, so the body is checked on the notification held
        // by the shadow NotificationManager, under EXTRA_TEXT.
        Notification notification = shadowOf(notificationManager()).getAllNotifications().get(0);
        assertEquals("See what is new", notification.extras.getString(Notification.EXTRA_TEXT));
        // A data-only message has nothing to show.
        app.push("type", "url", "destination", PAGE);
        assertEquals(Collections.singletonList("New tankless models"), app.notifications());

        // Opting out must stop display: the "After" push leaves the list at its one earlier title.
        app.clickId("push_notifications_switch");
        app.push(RemoteMessage.EXTRA_TITLE, "After", RemoteMessage.EXTRA_BODY, "Opted out", "type", "url", "destination", PAGE);
        assertEquals(Collections.singletonList("New tankless models"), app.notifications());
    }

    @Test
    public void eachPushOpensItsOwnDestination() {
        // back() leaves Settings after opting in, so both pushes arrive while the main screen is
        // showing.
        AppDriver app = settings(signIn()).clickId("push_notifications_switch").back();
        app.push(RemoteMessage.EXTRA_TITLE, "Electric water heater", RemoteMessage.EXTRA_BODY, "Now in stock", "type", "product", "destination", "P-1002");
        app.push(RemoteMessage.EXTRA_TITLE, "Literature", RemoteMessage.EXTRA_BODY, "New brochures", "type", "url", "destination", PAGE);
        // Compared as sets because this test does not check the order in which the two
        // notifications are listed.
        assertEquals(new HashSet<>(Arrays.asList("Electric water heater", "Literature")), new HashSet<>(app.notifications()));

        // A "url" push with destination PAGE must open NavigationDrawerActivity with a WebView
        // whose last URL is PAGE plus a query string, hence startsWith(PAGE + "?").
        app.tapNotification("Literature").click("OK");
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);
        WebView page = AppDriver.findFirst(app.activity().getWindow().getDecorView(), WebView.class);
        assertTrue(app.screen(), page != null && shadowOf(page).getLastLoadedUrl().startsWith(PAGE + "?"));
        // Home opened from the drawer stays across a turn of the device.
        app.openDrawer().click("Home").rotate();
        // After rotation, Home must still show "Scan" and hold no WebView, so the drawer choice
        // replaced the web page and survived the configuration change.
        assertTrue(app.screen(), app.shows("Scan") && AppDriver.findFirst(app.activity().getWindow().getDecorView(), WebView.class) == null);

        // A "product" push carries a product code as destination; P-1002 must open the page titled
        // "Professional Electric 50 Gallon".
        app.tapNotification("Electric water heater").click("OK");
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity && app.shows("Professional Electric 50 Gallon"));
        // Both notifications have been tapped by now, and the empty list shows that a tap removes
        // its notification.
        assertEquals(Collections.emptyList(), app.notifications());
    }

    @Test
    public void aPushOfAnUnknownTypeOpensNothing() {
        AppDriver app = settings(signIn()).clickId("push_notifications_switch").back();
        app.push(RemoteMessage.EXTRA_TITLE, "Coupon", RemoteMessage.EXTRA_BODY, "Unknown kind", "type", "coupon", "destination", "C-1");
        // Keeps the activity on screen so that assertSame can show a tap on an unknown type starts
        // no new screen.
        NavigationDrawerActivity shown = (NavigationDrawerActivity) app.activity();

        app.tapNotification("Coupon");
        assertSame(app.screen(), shown, app.activity());
        // Even a tap that opens nothing clears the notification.
        assertEquals(Collections.emptyList(), app.notifications());
    }

    @Test
    public void optInIsStoredOnlyWhenTheBackendTakesTheDevice() {
        AppDriver app = signIn();
        // With the backend down, registration fails, so the opt-in must not be stored and the
        // switch reads off after the restart.
        AppDriver.backend().down(true);
        settings(app).clickId("push_notifications_switch");
        AppDriver.backend().down(false);
        settings(app.restart().click("OK"));
        assertFalse(pushSwitch(app).isChecked());

        // Opting out leaves the device on the backend, which then answers a new opt in "already registered": that is on.
        app.clickId("push_notifications_switch").clickId("push_notifications_switch").clickId("push_notifications_switch");
        // The three taps above, with the backend up, are on, off and on again; the last gets the
        // "already registered" answer, and the switch must still read on after the restart.
        settings(app.restart().click("OK"));
        assertTrue(pushSwitch(app).isChecked());
    }

    private static AppDriver signIn() {
        // Signs in as jcontractor from the splash's "Log in", submits with "Log In" and answers
        // the following OK prompt; the other helpers and tests chain on the returned driver.
        return new AppDriver().launch().click("Log in")
                .type("username_edit_text", "jcontractor").type("password_edit_text", "Contractor#1").click("Log in")
                .click("OK");
    }

    private static AppDriver settings(AppDriver app) {
        // Opens the drawer and picks Settings, returning the same driver so calls can chain.
        return app.openDrawer().click("Settings");
    }

    private static Switch pushSwitch(AppDriver app) {
        // Reads the switch from whatever activity is current, so it must be called while Settings
        // is showing.
        return app.activity().findViewById(R.id.push_notifications_switch);
    }

    private static NotificationManager notificationManager() {
        // The application's NotificationManager, whose Robolectric shadow lists what the app has
        // posted.
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
