/*
 * Robolectric tests of signing in, sign-up and recovery links, logout and token refresh, on phone
 * and sw600dp tablet layouts. Tests type into fields by id, press keyboard actions and read field
 * errors, outside intents and the default SharedPreferences. The helpers signIn, assertPrivateMenu
 * and prefs are package-visible for other tests. cachedUsername reads the UserResponse cached
 * through PersistenceManager.
 */
package com.galrero.contractor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.galrero.contractor.auth.ui.AuthActivity;
import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;
import com.galrero.contractor.webservices.objects.UserResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signsInOnThePhoneScreenWithNextAndDone() {
        AppDriver app = new AppDriver().launch().click("Log in");

        // The username field's keyboard action must move focus to the password field, and the
        // password field's action submits.
        app.type("username_edit_text", "jcontractor").pressImeAction("username_edit_text");
        assertTrue(app.field("password_edit_text").isFocused());
        app.type("password_edit_text", "Contractor#1").pressImeAction("password_edit_text");

        assertPrivateMenu(app);
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheirErrors() {
        // Submitting with both fields empty sets an error on each field.
        AppDriver app = new AppDriver().launch().click("Log in").click("Log In");
        assertEquals("Please enter your username", String.valueOf(app.field("username_edit_text").getError()));
        assertEquals("Please enter your password", String.valueOf(app.field("password_edit_text").getError()));

        // With only a username entered, its error clears but the password error stays, and no
        // request is made, so no "Login failed" appears.
        app.type("username_edit_text", "jcontractor").click("Log In");
        assertNull(app.field("username_edit_text").getError());
        assertEquals("Please enter your password", String.valueOf(app.field("password_edit_text").getError()));
        assertFalse(app.screen(), app.screen().contains("Login failed"));

        app.type("password_edit_text", "wrong").click("Log In");
        // A wrong password keeps AuthActivity and shows a toast, which screen() marks with
        // "(toast)".
        assertTrue(app.screen(), app.activity() instanceof AuthActivity && app.screen().contains("(toast) Login failed"));

        // The failed request frees the button: the right password then signs in.
        app.type("password_edit_text", "Contractor#1").click("Log In");
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void signsInFromTheTabletDialog() {
        AppDriver app = new AppDriver().launch().click("Log in");
        assertTrue(app.screen(), app.activity() instanceof AuthActivity && app.shows("Continue as Guest"));

        app.click("Forgot password?");
        // "Forgot password?" opens the first outside intent, an https page.
        assertTrue(app.outsideIntents.get(0).getDataString().startsWith("https://"));
        app.click("Log In");
        assertEquals("Please enter your username", String.valueOf(app.field("username_edit_text").getError()));

        app.type("username_edit_text", "bplumber").type("password_edit_text", "Plumber#2").click("Log In");
        assertPrivateMenu(app);
    }

    @Test
    public void signUpAndForgottenDetailsGoToTheBrowser() {
        AppDriver app = new AppDriver().launch().click("Log in").click("No account yet? Sign up");
        assertTrue(app.screen(), app.shows("Create an account"));

        app.click("Sign up").back().click("Forgot password?").click("Forgot username?");

        // The intents come in click order (Sign up, Forgot password, Forgot username), and each
        // one is ACTION_VIEW.
        assertEquals(3, app.outsideIntents.size());
        for (Intent intent : app.outsideIntents) assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(app.outsideIntents.get(0).getDataString().contains("register"));
        assertTrue(app.outsideIntents.get(1).getDataString().startsWith("https://") && app.outsideIntents.get(1).getDataString().contains("forgotpassword"));
        assertTrue(app.outsideIntents.get(2).getDataString().contains("forgotusername"));
    }

    @Test
    public void logOutFromSettingsReturnsToTheSplashAndDropsTheProfile() {
        AppDriver app = signIn(new AppDriver().launch(), "jcontractor", "Contractor#1");
        assertEquals("jcontractor", cachedUsername());

        app.openDrawer().click("Settings").click("Log Out");
        assertTrue(app.screen(), app.activity() instanceof AuthActivity && app.shows("Continue as Guest"));
        // Logging out must clear the stored access token.
        assertTrue(app.screen(), prefs().getString("PREF_ACCESS_TOKEN", null) == null);

        // The next user gets their own profile, not the one cached for the previous user.
        signIn(app, "bplumber", "Plumber#2");
        // Checked again after a second sign-in, so the cached profile belongs to bplumber and not
        // jcontractor.
        assertEquals("bplumber", cachedUsername());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndARejectedOneLogsOut() {
        AppDriver app = signIn(new AppDriver().launch(), "jcontractor", "Contractor#1");
        String first = prefs().getString("PREF_ACCESS_TOKEN", null);

        // An hour later the token has expired: the next calls refresh it first and still carry a valid bearer.
        prefs().edit().putLong("PREFS_TIME", System.currentTimeMillis() - 1000).apply();
        // PREFS_TIME set one second in the past marks the token expired. After relaunch the token
        // must differ and PREFS_TIME must lie in the future, so it holds the expiry instant.
        app.launch();
        assertPrivateMenu(app);
        assertNotEquals(first, prefs().getString("PREF_ACCESS_TOKEN", null));
        assertTrue(prefs().getLong("PREFS_TIME", 0) > System.currentTimeMillis());

        // The server no longer takes the token: a 401 logs out and the splash comes back.
        prefs().edit().putString("PREF_ACCESS_TOKEN", "revoked").apply();
        // The backend rejects "revoked"; relaunching must log out to the splash and clear the
        // refresh token.
        app.launch();
        assertTrue(app.screen(), app.activity() instanceof AuthActivity && app.shows("Continue as Guest"));
        assertNull(prefs().getString("PREF_REFRESH_TOKEN", null));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void backOnTheSplashLeavesAndGuestSignInShowsProgress() {
        // The closed login dialog leaves its back stack entry: Back on the splash still leaves at once.
        AppDriver app = new AppDriver().launch().click("Log in").back();
        assertTrue(app.screen(), app.shows("Continue as Guest"));
        app.back();
        // The second Back finishes the splash, so no activity is current.
        assertNull(app.screen(), app.activity());

        app.launch();
        // The views are held from before the click, so their visibility after it is read on the
        // same objects: both buttons hide and the progress bar shows.
        ViewGroup buttons = app.activity().findViewById(R.id.button_layout);
        View progress = app.activity().findViewById(R.id.progress_bar);
        app.click("Continue as Guest");
        assertEquals(View.GONE, buttons.getChildAt(0).getVisibility());
        assertEquals(View.GONE, buttons.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    static AppDriver signIn(AppDriver app, String username, String password) {
        // Opens the login screen with "Log in" on the splash and submits with the "Log In" button;
        // the capitals differ between the two.
        return app.click("Log in").type("username_edit_text", username).type("password_edit_text", password).click("Log In");
    }

    static void assertPrivateMenu(AppDriver app) {
        // "ProClub" and a "Tools" drawer item mark the signed-in menu; the guest menu lacks Tools.
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity && app.shows("ProClub"));
        app.openDrawer();
        assertTrue(app.screen(), app.shows("Tools"));
    }

    static SharedPreferences prefs() {
        // The application's default SharedPreferences, where tokens and their expiry are read and
        // written.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String cachedUsername() {
        // Reads the profile cached under the key "UserResponse" in the same preferences.
        UserResponse user = new PersistenceManager(prefs()).retrieveCachedSerializable(RuntimeEnvironment.getApplication(), "UserResponse");
        return user.username;
    }
}
