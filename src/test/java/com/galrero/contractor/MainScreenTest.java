package com.galrero.contractor;

import android.webkit.WebView;

import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MainScreenTest {

    private static AppDriver guest() {
        AppDriver app = new AppDriver().launch().click("Continue as Guest");
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);
        return app;
    }

    private static String loadedUrl(AppDriver app) {
        WebView webView = AppDriver.findFirst(app.activity().getWindow().getDecorView(), WebView.class);
        return webView == null ? null : shadowOf(webView).getLastLoadedUrl();
    }

    private static boolean drawerOpen(AppDriver app) {
        return ((NavigationDrawerActivity) app.activity()).isDrawerOpen();
    }

    @Test
    public void guestWalksTheDrawer() {
        AppDriver app = guest().openDrawer();
        String screen = app.screen();
        assertTrue(screen, app.shows("Main Menu") && app.shows("Home") && app.shows("News") && app.shows("Product Literature")
                && app.shows("Find a Distributor") && app.shows("Settings") && app.shows("All Products"));
        assertFalse(screen, app.shows("Tools") || app.shows("Contact Us") || app.shows("Training Mode"));

        app.click("Product Literature");
        assertTrue(app.screen(), app.shows("Water Heater Literature") && app.shows("HVAC Literature") && !app.shows("News"));
        app.click("Main Menu");
        assertTrue(app.screen(), app.shows("News") && !app.shows("HVAC Literature"));

        app.click("Settings");
        assertTrue(app.screen(), app.shows("Push Notifications") && app.shows("Contact Us") && app.shows("Log In")
                && app.shows("Version") && app.shows("1.0") && !app.shows("Log Out"));
        app.click("Main Menu").click("Product Literature").click("Water Heater Literature");
        assertFalse(app.screen(), drawerOpen(app));
        assertTrue(loadedUrl(app), loadedUrl(app).endsWith("/files/page.html?utm_source=ruudapp&utm_medium=android"));
        assertTrue(app.screen(), app.shows("Water Heater Literature") && !app.shows("Scan"));
    }
}
