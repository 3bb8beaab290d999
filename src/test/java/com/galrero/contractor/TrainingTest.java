/*
 * Drives the app end to end under Robolectric through AppDriver and checks training mode and the
 * beacon banners. Each test signs in or continues as guest, then reports nearby beacons through
 * the "beacons" system property. It checks the banner, the training screens and what
 * AppDriver.backend() records. The centre's session state lives in that backend and outlives a
 * test, so walkAway clears the beacons and turns the session back on after every test. The helpers
 * keep the tests to taps and assertions; find searches the window's view tree depth first for an
 * exact text.
 */
package com.galrero.contractor;

import android.bluetooth.BluetoothAdapter;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;
import com.galrero.contractor.ui.training.TrainingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    /**
     * The centre's id; every beacon string below starts with it, then a colon and a device part.
     */
    private static final String CENTRE = "edd1ebeac04e5defa017";

    /**
     * Some tests switch the session off, and a session left off or beacons left set would change
     * what the next test sees.
     */
    @After
    public void walkAway() {
        System.clearProperty("beacons");
        AppDriver.backend().setActiveSession(CENTRE, true);
    }

    @Test
    public void signedInUserNearTheCentreTrainsThroughEveryPodAndTheBackendGetsTheScores() {
        // Read before training so that the end of the test can require the backend's total time
        // for jcontractor to have grown.
        double timeBefore = AppDriver.backend().totalTime("jcontractor");
        AppDriver app = signIn();
        standNear(CENTRE + ":0a1b2c3d4e5f", app);
        assertTrue(app.screen(), app.shows("Training mode is available here"));

        app.click("Start Training").click("Start Training").settle();
        assertTrue(app.screen(), app.activity() instanceof TrainingActivity);
        // The menu starts at 0 of 4 questions correct and lists both pods.
        assertTrue(app.screen(), app.shows("0/4 Correct") && app.shows("Water Heating") && app.shows("Heating and Cooling"));

        app.click("Start Quiz");
        assertTrue(app.screen(), app.shows("Water Heating: 1"));
        // The content WebView is found by type; its last loaded URL must be exactly the backend's
        // files/page.html, with nothing appended.
        WebView contentPage = AppDriver.findFirst(app.activity().getWindow().getDecorView(), WebView.class);
        assertEquals(AppDriver.backend().baseUrl() + "files/page.html", shadowOf(contentPage).getLastLoadedUrl());

        // A wrong pick first: the chosen answer gets a left compound drawable (index 0 is left)
        // and the explanation stays hidden.
        app.click("Start Quiz").click("The gas valve");
        assertNotNull(text(app, "The gas valve").getCompoundDrawables()[0]);
        assertFalse(app.screen(), app.shows("The anode rod corrodes in place of the steel tank."));
        // Picking the right answer next reveals the explanation, but the score stays 0 / 2, so
        // this question already counts as wrong.
        app.click("The tank lining");
        assertTrue(app.screen(), app.shows("Correct answer") && app.shows("The anode rod corrodes in place of the steel tank."));
        assertTrue(app.screen(), app.shows("0 / 2"));
        // Question two is right on its first pick, which brings the quiz to 1 / 2.
        app.click("Next Question").click("Once a year").click("See Results");
        assertTrue(app.screen(), app.shows("Quiz complete") && app.shows("1 / 2"));

        // The pod's second quiz ends after one answer, which is right, and that also ends the pod.
        app.click("Next Quiz").click("Start Quiz").click("Flow rate and temperature rise").click("See Results");
        assertTrue(app.screen(), app.shows("Pod complete"));
        app.click("Training Menu");
        // Tally: 1 from the first quiz plus 1 from the second gives 2/4, and the finished pod's
        // "Water Heating: 1" entry is gone.
        assertTrue(app.screen(), app.shows("2/4 Correct") && app.shows("All Quizzes Complete") && !app.shows("Water Heating: 1"));

        app.click("Start Quiz").click("Start Quiz").click("Cooling efficiency").click("See Results").click("Training Menu");
        // The last pod's single right answer makes 3/4; screen() includes toasts with a "(toast)"
        // prefix.
        assertTrue(app.screen(), app.shows("3/4 Correct") && app.screen().contains("(toast) Training complete!"));
        assertTrue(AppDriver.backend().totalTime("jcontractor") > timeBefore);

        // Once training is complete, back goes straight to the drawer activity with no exit dialog
        // in between.
        app.back();
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);
    }

    @Test
    public void guestNearAProductOpensItsPage() {
        // No adapter is enabled in this test, so the guest is asked to turn Bluetooth on.
        AppDriver app = new AppDriver().launch().click("Continue as Guest");
        assertTrue(app.screen(), app.shows("Turn on Bluetooth to find equipment near you."));
        app.click("OK");
        // OK must have sent the system's enable request as the app's latest outside intent; no
        // system dialog answers it, so the shadow adapter is switched on by hand.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, app.outsideIntents.get(app.outsideIntents.size() - 1).getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        // With ":3" appended the beacon brings up no product banner; the same id without it does.
        standNear(CENTRE + ":1a2b3c4d5e6f:3", app);
        assertFalse(app.screen(), app.shows("You're near Tankless Gas 199k"));

        standNear(CENTRE + ":1a2b3c4d5e6f", app);
        assertTrue(app.screen(), app.shows("You're near Tankless Gas 199k"));
        app.click("Learn More");
        WebView productPage = AppDriver.findFirst(app.activity().getWindow().getDecorView(), WebView.class);
        // A prefix match, unlike the training page, so the product page URL may carry more after
        // files/page.html.
        assertTrue(shadowOf(productPage).getLastLoadedUrl(), shadowOf(productPage).getLastLoadedUrl()
                .startsWith(AppDriver.backend().baseUrl() + "files/page.html"));
        View banner = app.activity().findViewById(R.id.beacon_banner_view);
        // After Learn More the banner must be slid down by its full height, i.e. hidden; a nonzero
        // height keeps this from passing as 0 == 0.
        assertTrue(banner.getHeight() > 0 && banner.getTranslationY() == banner.getHeight());
    }

    @Test
    public void trainingFromTheDrawerWithAnExpiredProfileAndLeavingThroughTheExitDialogs() {
        AppDriver app = signIn();
        // A day later the cached profile has expired: the training calls fetch it again.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("UserResponse", System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L).commit();
        standNear(CENTRE + ":2a3b4c5d6e7f", app);
        assertTrue(app.screen(), app.shows("Training mode is available here"));

        // Here training is opened from the drawer instead of from the banner.
        app.openDrawer().click("Training Mode").settle();
        assertTrue(app.screen(), app.activity() instanceof TrainingActivity);
        app.click("Start Quiz").click("Start Quiz");
        assertTrue(app.screen(), app.shows("What does the anode rod protect?"));
        // Back during a question asks before dropping the quiz, and Leave returns to that quiz's
        // intro.
        app.back();
        assertTrue(app.screen(), app.shows("Your quiz progress will be lost."));
        app.click("Leave");
        assertTrue(app.screen(), app.shows("Water Heating: 1") && app.shows("Start Quiz"));

        // The first back leaves the quiz intro for the menu and the second asks about the whole
        // training, as the 0/4 menu shown after Stay confirms.
        app.back().back();
        assertTrue(app.screen(), app.shows("Your training progress will be lost."));
        app.click("Stay");
        assertTrue(app.screen(), app.activity() instanceof TrainingActivity && app.shows("0/4 Correct"));
        app.back().click("Leave");
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);
    }

    @Test
    public void trainingModeFollowsTheCentresSession() {
        AppDriver app = signIn();
        standNear(CENTRE + ":0a1b2c3d4e5f", app);
        View banner = app.activity().findViewById(R.id.beacon_banner_view);
        // A translationY of 0 means the banner is fully in place.
        assertTrue(app.screen(), app.shows("Training mode is available here") && banner.getTranslationY() == 0);

        AppDriver.backend().setActiveSession(CENTRE, false);
        // 6 s is enough for the app to notice the ended session and slide the banner out.
        app.settle(6000);
        assertTrue(banner.getHeight() > 0 && banner.getTranslationY() == banner.getHeight());
        // The drawer still offers training, which closes at once: the centre has no session now.
        app.openDrawer().click("Training Mode").settle();
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);

        AppDriver.backend().setActiveSession(CENTRE, true);
        app.settle(6000);
        // Exact float compare (delta 0): the banner must be fully back, not partway.
        assertEquals(0, banner.getTranslationY(), 0);
        app.click("Start Training").click("Start Training").settle();
        assertTrue(app.screen(), app.activity() instanceof TrainingActivity && app.shows("0/4 Correct"));
    }

    @Test
    public void afterATurnTheBannerLeavesAtTheFirstEmptyPollAndTheDrawerOffersTraining() {
        AppDriver app = signIn();
        standNear(CENTRE + ":0a1b2c3d4e5f", app);
        AppDriver.backend().setActiveSession(CENTRE, false);
        app.settle(6000);
        // The turned screen fetches the centre again and polls 5 s after it shows; by then the session has ended.
        AppDriver.backend().setActiveSession(CENTRE, true);
        app.rotate();
        // Looked up only after rotate, since the rotated screen has its own views.
        View banner = app.activity().findViewById(R.id.beacon_banner_view);
        assertTrue(app.screen(), app.shows("Training mode is available here") && banner.getTranslationY() == 0);
        AppDriver.backend().setActiveSession(CENTRE, false);
        // 8 s covers the poll 5 s after showing, so the empty answer hides the banner.
        app.settle(8000);
        assertTrue(banner.getHeight() > 0 && banner.getTranslationY() == banner.getHeight());

        // Turned back, the drawer offers training once the session is on again.
        AppDriver.backend().setActiveSession(CENTRE, true);
        // The drawer is opened on the screen rotated back.
        app.rotate().openDrawer().click("Training Mode").settle();
        assertTrue(app.screen(), app.activity() instanceof TrainingActivity);
    }

    /**
     * Enabling the shadow adapter first keeps away the Bluetooth prompt that the guest test gets;
     * then logs in as jcontractor.
     */
    private static AppDriver signIn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return new AppDriver().launch().click("Log in")
                .type("username_edit_text", "jcontractor").type("password_edit_text", "Contractor#1").click("Log in");
    }

    /**
     * walkAway clears this property; settle lets 3000 ms pass so the app can react to the beacons.
     */
    private static void standNear(String beacons, AppDriver app) {
        System.setProperty("beacons", beacons);
        app.settle(3000);
    }

    /**
     * Fails with the screen text as message when no view shows exactly that text.
     */
    private static TextView text(AppDriver app, String text) {
        TextView found = find(app.activity().getWindow().getDecorView(), text);
        assertNotNull(app.screen(), found);
        return found;
    }

    /**
     * Depth first, children in order; contentEquals compares whatever CharSequence the view holds,
     * a Spanned for example; null when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
