/*
 * Checks what follows sign-in: the drawer's menus for a guest and for a signed-in user, the paged
 * home icons and what they open, the news list, a PDF page, the product-loading toasts and the
 * start-up permission dialogs. The helpers guest and user bring the app to a bare home screen.
 * Later steps click through the driver. The WebView's last loaded URL tells which page a row or
 * icon opened. The phone-sized qualifier holds unless a test sets its own.
 */
package com.galrero.contractor;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.TextView;

import com.galrero.contractor.ui.cardboard.CardboardActivity;
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;
import com.galrero.contractor.ui.search.SearchActivity;
import com.galrero.contractor.views.IconButton;

import com.galrero.contractor.auth.ui.AuthActivity;
import com.galrero.contractor.auth.ui.LoginDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tablet test replaces this qualifier with sw600dp, which changes how Log In in Settings is
 * shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MainScreenTest {

    /**
     * A guest entry first shows the Bluetooth request. Answering the permissions and going back
     * dismisses it, so callers start on the plain home screen.
     */
    private static AppDriver guest() {
        AppDriver app = new AppDriver().launch().click("Continue as Guest");
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity && app.shows("Enable Bluetooth"));
        return app.answerPermissions(true).back();
    }

    /**
     * Same as guest but through the password form, so the drawer holds the signed-in menu.
     */
    private static AppDriver user() {
        AppDriver app = new AppDriver().launch().click("Log In")
                .type("username_edit_text", "jcontractor").type("password_edit_text", "Contractor#1").click("Log In");
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity && app.shows("Enable Bluetooth"));
        return app.answerPermissions(true).back();
    }

    /**
     * Reads a whole response body as UTF-8. Robolectric's WebView renders nothing, so tests fetch
     * a loaded URL themselves to check what the backend serves for it.
     */
    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Null when the window holds no WebView. Otherwise it is the URL of the last load that
     * Robolectric's shadow recorded.
     */
    private static String loadedUrl(AppDriver app) {
        WebView webView = AppDriver.findFirst(app.activity().getWindow().getDecorView(), WebView.class);
        return webView == null ? null : shadowOf(webView).getLastLoadedUrl();
    }

    /** Taps the image of the home icon with the given name, as IconButton takes its clicks there. */
    private static AppDriver tapIcon(AppDriver app, String name) {
        View icon = icon(app.activity().getWindow().getDecorView(), name);
        if (icon == null) throw new AssertionError("no icon " + name + ":\n" + app.screen());
        // The click goes to the inner homeIconButton view, not to the IconButton that was found.
        icon.findViewById(R.id.homeIconButton).performClick();
        return app.settle();
    }

    /**
     * Depth-first search of the view tree for the first IconButton whose homeIconText label equals
     * the name exactly. It returns null when none matches, and tapIcon turns that into an
     * assertion error that prints the screen.
     */
    private static View icon(View view, String name) {
        if (view instanceof IconButton && ((TextView) view.findViewById(R.id.homeIconText)).getText().toString().equals(name)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = icon(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean drawerOpen(AppDriver app) {
        // This cast only holds while the drawer activity is in front.
        return ((NavigationDrawerActivity) app.activity()).isDrawerOpen();
    }

    @Test
    public void guestWalksTheDrawer() {
        AppDriver app = guest().openDrawer();
        String screen = app.screen();
        assertTrue(screen, app.shows("Main Menu") && app.shows("Home") && app.shows("News") && app.shows("Product Literature")
                && app.shows("Find a Distributor") && app.shows("Settings") && app.shows("All Products"));
        // Contact Us belongs under Settings for a guest. Tools and Training Mode are not part of a
        // guest's top menu.
        assertFalse(screen, app.shows("Tools") || app.shows("Contact Us") || app.shows("Training Mode"));

        app.click("Product Literature");
        assertTrue(app.screen(), app.shows("Water Heater Literature") && app.shows("HVAC Literature") && !app.shows("News"));
        // Main Menu acts as the back row of a submenu and returns to the top level.
        app.click("Main Menu");
        assertTrue(app.screen(), app.shows("News") && !app.shows("HVAC Literature"));

        app.click("Settings");
        assertTrue(app.screen(), app.shows("Push Notifications") && app.shows("Contact Us") && app.shows("Log In")
                && app.shows("Version") && app.shows("1.0") && !app.shows("Log Out"));
        // Opening a literature row closes the drawer and loads the backend page with the utm query
        // parameters appended.
        app.click("Main Menu").click("Product Literature").click("Water Heater Literature");
        assertFalse(app.screen(), drawerOpen(app));
        assertTrue(loadedUrl(app), loadedUrl(app).endsWith("/files/page.html?utm_source=ruudapp&utm_medium=android"));
        // The page's own title replaces the home screen, so home's Scan action must be gone.
        assertTrue(app.screen(), app.shows("Water Heater Literature") && !app.shows("Scan"));
    }

    @Test
    public void userWalksTheDrawerAndLogsOut() throws IOException {
        AppDriver app = user().openDrawer();
        String screen = app.screen();
        assertTrue(screen, app.shows("Tools") && app.shows("VR Tour") && app.shows("Webinars") && app.shows("Settings"));
        // News and the other guest-only rows must be missing from a signed-in user's top menu.
        assertFalse(screen, app.shows("News") || app.shows("Contact Us") || app.shows("VR Sneak Peek"));

        // For a user, Product Literature sits under Tools, and its submenu shows the way back
        // through both Main Menu and Tools.
        app.click("Tools").click("Product Literature");
        assertTrue(app.screen(), app.shows("Main Menu") && app.shows("Tools") && app.shows("HVAC Literature"));
        app.click("Tools");
        assertTrue(app.screen(), app.shows("Sizing Calculator") && !app.shows("HVAC Literature"));
        app.click("ProClub Rewards");
        assertFalse(app.screen(), drawerOpen(app));
        // The URL itself is not compared. Fetching it must return a page that shows the user as
        // signed in.
        assertTrue(loadedUrl(app), fetch(loadedUrl(app)).contains("Signed in as Jane Contractor"));

        app.openDrawer().click("Main Menu").click("Settings");
        assertTrue(app.screen(), app.shows("Push Notifications") && app.shows("Contact Us") && app.shows("Version")
                && app.shows("1.0") && !app.shows("Log In"));
        app.click("Log Out");
        assertTrue(app.screen(), app.activity() instanceof AuthActivity && app.shows("Continue as Guest"));
    }

    @Test
    public void guestLogsInFromSettings() {
        // On a phone, Log In in Settings leaves for AuthActivity.
        AppDriver app = guest().openDrawer().click("Settings").click("Log In");
        assertTrue(app.screen(), app.activity() instanceof AuthActivity && app.shows("Forgot password?"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void guestOnATabletLogsInThroughTheDialog() {
        // With sw600dp the same tap stays on NavigationDrawerActivity and shows the form as a
        // LoginDialogFragment.
        AppDriver app = guest().openDrawer().click("Settings").click("Log In");
        FragmentActivity activity = (FragmentActivity) app.activity();
        assertTrue(app.screen(), activity instanceof NavigationDrawerActivity && app.shows("Forgot password?")
                && activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoginDialogFragment));
    }

    @Test
    public void guestHomeIconsOpenTheirTargets() {
        AppDriver app = guest();
        View home = app.activity().getWindow().getDecorView();
        // Each page's size is the child count of its GridLayout. Sorting makes the check
        // independent of page order, so pages of 6 and 1 icons give [1, 6], and the indicator's 2
        // children match the 2 pages.
        ViewPager pager = AppDriver.findFirst(home, ViewPager.class);
        List<Integer> pageSizes = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pageSizes.add(AppDriver.findFirst(pager.getChildAt(i), GridLayout.class).getChildCount());
        }
        pageSizes.sort(null);
        assertEquals(Arrays.asList(1, 6), pageSizes);
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.viewpager_indicator)).getChildCount());

        tapIcon(app, "Literature");
        assertTrue(loadedUrl(app), loadedUrl(app).endsWith("/files/page.html?utm_source=ruudapp&utm_medium=android"));
        assertTrue(app.screen(), app.shows("Literature") && !app.shows("Scan"));
        // Back returns to home after each icon, so tapIcon finds the next icon there.
        app.back();
        tapIcon(app, "Water Heaters");
        assertTrue(app.screen(), app.shows("Product Browser") && !app.shows("Scan"));
        app.back();
        tapIcon(app, "Search");
        assertTrue(app.screen(), app.activity() instanceof SearchActivity);
    }

    @Test
    public void userHomeIconsCarryTheSsoTokenAndTheTour() throws IOException {
        // With a gyroscope feature reported, the signed-in home offers a VR Tour icon, as asserted
        // below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
        // On a mobile connection the VR download asks first: back answered that question, the Bluetooth dialog is next.
        AppDriver app = user();
        assertTrue(app.screen(), app.shows("Enable Bluetooth") && !app.shows("No Wi-Fi"));
        app.back();
        assertTrue(app.screen(), app.shows("VR Tour") && !app.shows("Training"));

        tapIcon(app, "ProClub");
        String url = loadedUrl(app);
        // The __SSOTOKEN__ placeholder must have been replaced by the real token.
        assertFalse(url, url.contains("__SSOTOKEN__"));
        // The token lies between token= and &utm_source. Whitespace is stripped because Java's
        // basic Base64 decoder rejects line breaks inside the text.
        String token = url.substring(url.indexOf("token=") + 6, url.indexOf("&utm_source")).replaceAll("\\s", "");
        assertTrue(url, new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8)
                .startsWith("00000000-0000-0000-0000-000000000000.apps.api.example____"));
        // The token is URL-encoded because Base64 text can hold + and /, which a raw query would
        // alter. The backend's sso page must accept it and report the user as signed in.
        assertTrue(url, fetch(AppDriver.backend().baseUrl() + "sso?token=" + java.net.URLEncoder.encode(token, "UTF-8"))
                .contains("Signed in as Jane Contractor"));
        app.back();
        tapIcon(app, "VR Tour");
        assertTrue(app.screen(), app.activity() instanceof CardboardActivity);
    }

    @Test
    public void guestReadsTheNewsAndSeesWhenItFails() {
        AppDriver app = guest().openDrawer().click("News");
        // The row shown is the selected one: tapped again it leaves the drawer open.
        assertTrue(app.screen(), drawerOpen(app.openDrawer().click("News")));
        // Only published items are listed, so a draft's title must be absent, and no detail dialog
        // is open yet.
        assertTrue(app.screen(), app.shows("New tankless models are available") && app.shows("05.01.2024")
                && app.shows("Spring training sessions announced") && !app.shows("Draft: upcoming rebate program") && !app.shows("Close"));
        // Read More is pressed on the row beside this title, not on the first item's row.
        app.clickBeside("Spring training sessions announced", "Read More");
        assertTrue(app.screen(), app.shows("Originally published 03.10.2024") && app.shows("Close"));
        app.click("Close");
        assertFalse(app.screen(), app.shows("Originally published 03.10.2024"));

        // With the backend down, leaving for Find a Distributor and reopening News makes a new
        // fetch. It fails with a message and no earlier items.
        AppDriver.backend().down(true);
        app.openDrawer().click("Find a Distributor").openDrawer().click("News");
        assertTrue(app.screen(), app.shows("Failed to fetch news") && !app.shows("New tankless models are available"));
    }

    @Test
    public void pdfRowLoadsThroughTheViewerUnderItsTitleWithASpinnerUntilTheEnd() {
        AppDriver app = guest().openDrawer().click("Product Literature").click("HVAC Literature");
        String url = loadedUrl(app);
        // The PDF is wrapped in an embedded viewer URL whose url parameter is the backend's file.
        assertTrue(url, url.startsWith("http://docs.google.com/viewer?embedded=true&url=" + AppDriver.backend().baseUrl() + "files/document.pdf"));
        View decor = app.activity().getWindow().getDecorView();
        assertEquals("HVAC Literature", String.valueOf(((Toolbar) decor.findViewById(R.id.action_bar_toolbar)).getTitle()));
        WebView webView = AppDriver.findFirst(decor, WebView.class);
        View spinner = decor.findViewById(R.id.web_progress);
        // Until the page reports it has finished, the spinner shows and the WebView stays hidden.
        // The callback is invoked by hand, since nothing loads under Robolectric.
        assertTrue(spinner.isShown() && !webView.isShown());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertTrue(!spinner.isShown() && webView.isShown());
    }

    @Test
    public void browseIconsTellWhileTheProductsLoadAndAfterTheyFailed() {
        // Back leaves the app while its process lives on; the launcher opens it again as the backend holds its answers.
        AppDriver app = user().back();
        // While this block holds the backend's lock the products have not arrived, so the tap
        // meets the still-downloading toast.
        synchronized (AppDriver.backend()) {
            tapIcon(app.launch(), "Water Heaters");
            assertEquals("Products are still downloading. Please try again shortly.", String.valueOf(ShadowToast.getTextOfLatestToast()));
        }
        AppDriver.backend().down(true);
        // After a restart with the backend down the load fails, and the toast says so instead of
        // opening the browser.
        tapIcon(app.restart(), "HVAC");
        assertEquals("Products could not be downloaded.", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void startUpAsksForLocationAndBluetooth() {
        // Refusing the permissions first shows both explanations. OK on the location one asks
        // again, and OK on the Bluetooth one sends the system's enable request, recorded among
        // outsideIntents.
        AppDriver app = new AppDriver().launch().click("Continue as Guest").answerPermissions(false);
        assertTrue(app.screen(), app.shows("Enable Location") && app.shows("Enable Bluetooth"));
        app.click("OK").answerPermissions(true);
        assertFalse(app.screen(), app.shows("Enable Location"));
        app.click("OK");
        assertFalse(app.screen(), app.shows("Enable Bluetooth"));
        assertTrue(app.outsideIntents.toString(), app.outsideIntents.stream()
                .anyMatch(intent -> BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction())));
        // News in the drawer shows that start-up ended on the guest's main menu.
        assertTrue(app.openDrawer().screen(), app.shows("News"));
    }
}
