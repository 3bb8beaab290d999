/*
 * Drives fingerprint sign-in under Robolectric. Each test signs in with a password, answers the
 * enrolment prompt with a recognised or an unrecognised touch, then logs out through Settings and
 * checks whether the login screen offers a fingerprint login. The stored credentials are read from
 * the preferences that SignInTest exposes, under KEY_ENCRYPTED_PASSWORD. The before-step gives the
 * device a sensor ahead of every launch.
 */
package com.galrero.contractor;

import com.galrero.contractor.auth.ui.AuthActivity;
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.galrero.contractor.SignInTest.assertPrivateMenu;
import static com.galrero.contractor.SignInTest.prefs;
import static com.galrero.contractor.SignInTest.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {

    @Before
    public void fingerprintDevice() {
        // JUnit runs this before each test body, so the sensor is in place before the app's first
        // screen starts.
        AppDriver.fingerprintSensor();
    }

    @Test
    public void enrolsAfterSignInThenSignsInWithAFingerAndRefusesAnUnknownOne() {
        AppDriver app = signIn(new AppDriver().launch(), "jcontractor", "Contractor#1");
        // A password sign-in is followed at once by the enrolment question. Each assertion's
        // message is the current screen, so a failure prints what was shown.
        assertTrue(app.screen(), app.shows("Sign in with your fingerprint next time?") && app.shows("Touch the fingerprint sensor"));

        app.touchSensor(true);
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);
        String stored = prefs().getString("KEY_ENCRYPTED_PASSWORD", null);
        // The value must exist and must not hold the typed password as plain text. A stored string
        // that contains the password fails here.
        assertTrue(stored, stored != null && !stored.contains("Contractor#1"));

        // Logging out keeps the credentials (the Settings switch is on): the login screen offers the finger.
        app.openDrawer().click("Settings").click("Log Out").click("Log in").click("Fingerprint login");
        assertTrue(app.screen(), app.shows("Sign in with your fingerprint"));

        // An unknown finger keeps the user on AuthActivity with the error. The prompt stays open,
        // so the next recognised touch can still sign in.
        app.touchSensor(false);
        assertTrue(app.screen(), app.activity() instanceof AuthActivity && app.shows("✗ Fingerprint not recognized. Try again."));

        app.touchSensor(true);
        assertPrivateMenu(app);
    }

    @Test
    public void noThanksSkipsEnrolmentAndTheSwitchDecidesWhatLogoutKeeps() {
        AppDriver app = signIn(new AppDriver().launch(), "jcontractor", "Contractor#1");
        // A failed touch during enrolment shows the error without closing the dialog, which is why
        // No thanks can still be clicked.
        app.touchSensor(false);
        assertTrue(app.screen(), app.shows("✗ Fingerprint not recognized. Try again."));
        app.click("No thanks");
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);
        // Declining enrolment stores nothing, so the login screen reached after logout has no
        // fingerprint option.
        assertNull(prefs().getString("KEY_ENCRYPTED_PASSWORD", null));

        app.openDrawer().click("Settings").click("Log Out").click("Log in");
        assertFalse(app.screen(), app.shows("Fingerprint login"));

        // Enrolled this time, then the switch is turned off: logging out drops the credentials.
        app.type("username_edit_text", "jcontractor").type("password_edit_text", "Contractor#1").click("Log In");
        app.touchSensor(true);
        assertNotNull(prefs().getString("KEY_ENCRYPTED_PASSWORD", null));
        // The switch must be turned before Log Out, because logging out is the step that decides
        // whether the stored password is kept.
        app.openDrawer().click("Settings").clickId("fingerprintSwitch").click("Log Out").click("Log in");
        assertFalse(app.screen(), app.shows("Fingerprint login"));
        assertNull(prefs().getString("KEY_ENCRYPTED_PASSWORD", null));
    }

    @Test
    public void aCancelledOrTurnedPromptSignsNothingInAndOpensAgain() {
        // touchSensor returns the driver, so enrolment is complete before the drawer is opened.
        AppDriver app = signIn(new AppDriver().launch(), "jcontractor", "Contractor#1").touchSensor(true);
        app.openDrawer().click("Settings").click("Log Out").click("Log in").click("Fingerprint login").click("Cancel");
        // After Cancel no scan may be running, and the sensor then throws IllegalStateException.
        // Either way nobody may end up signed in.
        try {
            app.touchSensor(true);
        } catch (IllegalStateException sensorIdle) {
            // Robolectric's sensor: no scan is running.
        }
        assertTrue(app.screen(), app.activity() instanceof AuthActivity);

        // Turned, the activity comes back on its splash, without the prompt.
        app.click("Fingerprint login").rotate();
        assertFalse(app.screen(), app.shows("Sign in with your fingerprint"));
        app.click("Log in").click("Fingerprint login").touchSensor(true);
        assertPrivateMenu(app);
    }
}
