package com.galrero.contractor;

import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.galrero.contractor.auth.ui.AuthActivity;
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import static com.galrero.contractor.SignInTest.assertPrivateMenu;
import static com.galrero.contractor.SignInTest.prefs;
import static com.galrero.contractor.SignInTest.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {

    private ShadowFingerprintManager sensor;

    /** A device with a fingerprint sensor and one enrolled finger. */
    @Before
    public void fingerprintDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    @Test
    public void enrolsAfterSignInThenSignsInWithAFingerAndRefusesAnUnknownOne() {
        AppDriver app = signIn(new AppDriver().launch(), "jcontractor", "Contractor#1");
        assertTrue(app.screen(), app.shows("Sign in with your fingerprint next time?") && app.shows("Touch the fingerprint sensor"));

        touch(app, true);
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);
        String stored = prefs().getString("KEY_ENCRYPTED_PASSWORD", null);
        assertTrue(stored, stored != null && !stored.contains("Contractor#1"));

        // Logging out keeps the credentials (the Settings switch is on): the login screen offers the finger.
        app.openDrawer().click("Settings").click("Log Out").click("Log in").click("Fingerprint login");
        assertTrue(app.screen(), app.shows("Sign in with your fingerprint"));

        touch(app, false);
        assertTrue(app.screen(), app.activity() instanceof AuthActivity && app.shows("✗ Fingerprint not recognized. Try again."));

        touch(app, true);
        assertPrivateMenu(app);
    }

    @Test
    public void noThanksSkipsEnrolmentAndTheSwitchDecidesWhatLogoutKeeps() {
        AppDriver app = signIn(new AppDriver().launch(), "jcontractor", "Contractor#1");
        touch(app, false);
        assertTrue(app.screen(), app.shows("✗ Fingerprint not recognized. Try again."));
        app.click("No thanks");
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);
        assertNull(prefs().getString("KEY_ENCRYPTED_PASSWORD", null));

        app.openDrawer().click("Settings").click("Log Out").click("Log in");
        assertFalse(app.screen(), app.shows("Fingerprint login"));

        // Enrolled this time, then the switch is turned off: logging out drops the credentials.
        app.type("username_edit_text", "jcontractor").type("password_edit_text", "Contractor#1").click("Log In");
        touch(app, true);
        assertNotNull(prefs().getString("KEY_ENCRYPTED_PASSWORD", null));
        app.openDrawer().click("Settings").clickId("fingerprintSwitch").click("Log Out").click("Log in");
        assertFalse(app.screen(), app.shows("Fingerprint login"));
        assertNull(prefs().getString("KEY_ENCRYPTED_PASSWORD", null));
    }

    private void touch(AppDriver app, boolean recognised) {
        if (recognised) sensor.authenticationSucceeds();
        else sensor.authenticationFails();
        app.settle();
    }
}
