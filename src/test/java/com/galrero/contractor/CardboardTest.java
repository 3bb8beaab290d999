/*
 * Walks the signed-in app through the VR tour video. On a non-Wi-Fi network the app must ask
 * before downloading; on Wi-Fi it must start by itself, and without a gyroscope it must offer no
 * tour at all. The tests cover progress and size readouts, playback, pausing, rotation, cardboard
 * mode, deletion and a failed download. HostDownloadManager stands in for the system download
 * manager through the Config shadows. The progress and complete helpers act on its newest request,
 * so a test must start a download before calling them.
 */
package com.galrero.contractor;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galrero.contractor.ui.cardboard.CardboardActivity;
import com.google.vr.sdk.widgets.video.VrVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fixed 360 by 800 dp screen keeps layout and isShown checks the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = HostDownloadManager.class)
public class CardboardTest {

    private static final String TITLE = "Innovation Learning Center VR Tour";
    /**
     * FILE is the name the download must be saved under, which differs from the last part of URL;
     * the first test checks both.
     */
    private static final String FILE = "galrero-training-center_360_v3.mp4";
    private static final String URL = "https://s3.amazonaws.com/digitalservices-training-center/videos/galrero-training-center_360.mp4";

    @Before
    public void gyroscope() {
        // Runs before every test so the home screen offers the tour; the last test switches it off
        // again before launching.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
    }

    @Test
    public void onCellularTheDrawerAsksThenDownloadsWhileTheTourRowLoads() {
        // Without the Wi-Fi network that the third test sets up, signing in must show the prompt
        // and queue nothing yet.
        AppDriver app = signIn();
        assertTrue(app.screen(), app.shows("No Wi-Fi"));
        assertEquals(0, host().getRequestCount());

        app.click("Download");
        assertEquals(1, host().getRequestCount());
        ShadowDownloadManager.ShadowRequest download = request(0);
        assertEquals(URL, download.getUri().toString());
        // The destination is the app's own external downloads folder under FILE, not the name
        // found in URL.
        assertEquals(new File(downloads(), FILE).getPath(), download.getDestination().getPath());

        // 30 of 120 bytes is 25%, the figure the tour screen must show later.
        progress(30, 120);
        app.click("OK").openDrawer();
        View tourRow = drawerRow(app, "VR Tour");
        // While the download runs, the tour row in the drawer shows its own progress view.
        assertTrue(app.screen(), tourRow.findViewById(R.id.navigation_item_progress).isShown());

        tourRow.performClick();
        app.settle();
        assertTrue(app.screen(), app.activity() instanceof CardboardActivity);
        assertTrue(app.screen(), app.shows(TITLE) && app.shows("Downloading 25%"));

        // 3 MiB lasting 125000 ms must read as 3 MB and 125 s, shown as 2:5 min; once finished the
        // percentage must be gone.
        complete(3 * 1024 * 1024, 125000);
        app.settle();
        assertTrue(app.screen(), app.shows("2:5 min, 3 MB") && !app.shows("Downloading 25%"));
        // Every cursor the app opened on the download manager must have been closed again.
        assertEquals(0, HostDownloadManager.openCursors());
    }

    @Test
    public void fromHomeTheUserDownloadsPlaysPausesAndDeletesTheTour() {
        // Cancel turns down the cellular prompt and OK dismisses the next dialog, so no request is
        // queued.
        AppDriver app = signIn().click("Cancel").click("OK");
        assertEquals(0, host().getRequestCount());

        app.clickIconOf("VR Tour");
        assertTrue(app.screen(), app.activity() instanceof CardboardActivity && app.shows(TITLE));
        assertFalse(app.screen(), app.shows("Downloading 0%"));

        app.clickId("download_button");
        assertEquals(1, host().getRequestCount());
        // 40 of 100 bytes is 40%; settle(1500) gives the open screen time to show the new value.
        progress(40, 100);
        app.settle(1500);
        assertTrue(app.screen(), app.shows("Downloading 40%"));
        // 5 MiB plus 1000 bytes still reads as 5 MB, and 65000 ms is 1 min 5 s.
        complete(5 * 1024 * 1024 + 1000, 65000);
        app.settle();
        assertTrue(app.screen(), app.shows("1:5 min, 5 MB"));

        // Tapping the image starts playback; the view's displayMode field, read by reflection,
        // must then be 1.
        app.clickId("loading_image_view");
        VrVideoView video = AppDriver.findFirst(app.activity().getWindow().getDecorView(), VrVideoView.class);
        assertEquals(1, (int) ReflectionHelpers.getField(video, "displayMode"));
        assertFalse(app.screen(), app.shows("Error"));
        long playing = video.getCurrentPosition();
        assertTrue(String.valueOf(playing), playing > 0);
        assertFalse(playButton(app).isShown());

        // A tap on the playing video pauses it and brings the play button back.
        app.clickId("video_view");
        assertTrue(playButton(app).isShown());
        long paused = video.getCurrentPosition();
        // Rotation recreates the activity, so the video view is looked up again; while paused, its
        // position must not move over 1000 ms.
        app.rotate();
        video = AppDriver.findFirst(app.activity().getWindow().getDecorView(), VrVideoView.class);
        assertTrue(app.screen(), playButton(app).isShown());
        app.settle(1000);
        assertEquals(paused, video.getCurrentPosition());
        app.clickId("video_view");
        assertFalse(playButton(app).isShown());
        assertTrue(video.getCurrentPosition() > paused);
        // Left and come back to, the video plays on; paused by a tap and played by the button, the next tap pauses it.
        long left = video.getCurrentPosition();
        app.leaveAndReturn();
        // Being more than 1000 ms past the position before leaving shows that playback went on.
        assertTrue(left + " " + video.getCurrentPosition(), video.getCurrentPosition() > left + 1000);
        app.clickId("video_view").clickId("button_play").clickId("video_view");
        assertTrue(playButton(app).isShown());

        // Going back and opening cardboard mode must give displayMode 3, with playback already
        // past the start.
        app.clickId("search_back_button").clickId("cardboard_button");
        video = AppDriver.findFirst(app.activity().getWindow().getDecorView(), VrVideoView.class);
        assertEquals(3, (int) ReflectionHelpers.getField(video, "displayMode"));
        assertTrue(video.getCurrentPosition() > 0);

        // On a tour that is already downloaded, the download button asks to delete the file
        // instead.
        app.clickId("search_back_button").clickId("download_button");
        assertTrue(app.screen(), app.shows("Delete " + FILE + " from this device?"));
        app.click("Yes");
        // Confirming removes the file and the size readout, while the title stays.
        assertFalse(new File(downloads(), FILE).exists());
        assertTrue(app.screen(), app.shows(TITLE) && !app.shows("1:5 min, 5 MB"));
    }

    @Test
    public void onWifiTheDownloadStartsByItselfAndItsFailureShowsAnError() {
        // The network must be Wi-Fi before launch, since the app decides on the download during
        // sign-in.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, true));
        AppDriver app = signIn();
        assertFalse(app.screen(), app.shows("No Wi-Fi"));
        assertEquals(1, host().getRequestCount());

        app.click("OK").clickIconOf("VR Tour");
        assertTrue(app.screen(), app.shows("Downloading 0%"));

        // A failed status followed by the completion broadcast is how the host reports a failed
        // download.
        request(0).setStatus(DownloadManager.STATUS_FAILED);
        HostDownloadManager.broadcastComplete(0);
        app.settle();
        assertTrue(app.screen(), app.shows("The video could not be loaded."));
        app.click("OK");
        // Dismissing the error clears the progress text and leaves the host with no request.
        assertFalse(app.screen(), app.shows("The video could not be loaded.") || app.shows("Downloading 0%"));
        assertEquals(0, host().getRequestCount());
    }

    @Test
    public void withoutAGyroscopeHomeHasNoTourAndNothingDownloads() {
        // Switched off before launch, overriding the setup, so home must leave out the tour and
        // its prompt.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, false);
        AppDriver app = signIn();
        assertFalse(app.screen(), app.shows("No Wi-Fi") || app.shows("VR Tour"));
        assertEquals(0, host().getRequestCount());
    }

    /**
     * Opens the login screen, types the known good credentials and submits, returning the driver
     * for chaining.
     */
    private static AppDriver signIn() {
        return new AppDriver().launch().click("Log in")
                .type("username_edit_text", "jcontractor").type("password_edit_text", "Contractor#1").click("Log in");
    }

    private static HostDownloadManager host() {
        return HostDownloadManager.host();
    }

    private static ShadowDownloadManager.ShadowRequest request(long id) {
        return HostDownloadManager.request(id);
    }

    private static File downloads() {
        return RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
    }

    /** The host's download manager reports the bytes it has of the last download. */
    private static void progress(long bytes, long total) {
        // Request ids are taken to count up from 0, so the newest one is the count minus 1.
        HostDownloadManager.progress(host().getRequestCount() - 1, bytes, total);
    }

    /** The host finishes the last download: the file is there (a video of the given length), then the broadcast. */
    private static void complete(long bytes, long millis) {
        HostDownloadManager.complete(host().getRequestCount() - 1, bytes, millis);
    }

    private static View playButton(AppDriver app) {
        return app.activity().findViewById(R.id.button_play);
    }

    /**
     * Scans only the rows the list has laid out as children, matching the label text exactly.
     */
    private static View drawerRow(AppDriver app, String text) {
        ListView list = app.activity().findViewById(R.id.menuLevelListView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.navigation_item_text_view);
            if (label != null && text.contentEquals(label.getText())) return list.getChildAt(i);
        }
        // A missing row fails the test with its name rather than returning null.
        throw new AssertionError("no row " + text + " in the drawer");
    }
}
