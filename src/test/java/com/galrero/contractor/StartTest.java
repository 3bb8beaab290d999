/*
 * Robolectric checks of the launcher's first screens: the splash with its "Log in" and "Continue
 * as Guest" buttons, and the guest drawer. The drawer lists Product Literature and News but not
 * the Tools item shown after sign-in.
 */
package com.galrero.contractor;

import com.galrero.contractor.auth.ui.AuthActivity;
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheSplashWithItsTwoButtons() {
        AppDriver app = new AppDriver().launch();

        assertTrue(app.screen(), app.activity() instanceof AuthActivity);
        assertTrue(app.screen(), app.shows("Log in") && app.shows("Continue as Guest"));
    }

    @Test
    public void guestSeesThePublicMenu() {
        AppDriver app = new AppDriver().launch().click("Continue as Guest");

        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);
        app.openDrawer();
        assertTrue(app.screen(), app.shows("Product Literature") && app.shows("News") && !app.shows("Tools"));
    }
}
