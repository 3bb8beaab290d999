/*
 * Builds the simulated device from start.config, launches the app through AppDriver and prints the
 * screen. It then runs each line of start.steps, printing the step, the screen,
 * handedOutSinceLastCall and any notifications after it. A step is "name:argument"; two-value
 * steps split the argument again at the first '=' or '|'. An unknown step name throws
 * IllegalArgumentException and ends the run.
 */
package com.galrero.contractor;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the app from its launcher under Robolectric, lets it settle and prints
 * what the screen shows, then does each step it is given and prints the screen again.
 * -Dstart.config=phone|tablet, with ",fingerprint" (a sensor with one enrolled finger) and ",cellular" (no Wi-Fi);
 * the device has a gyroscope and a back camera. -Dstart.steps=steps separated by new lines, as the README lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostDownloadManager.class)
public class StartApp {

    @Test
    public void start() {
        // Defaults to "phone" when unset; a comma list such as "tablet,cellular" turns on each
        // option named.
        List<String> config = Arrays.asList(System.getProperty("start.config", "phone").split(","));
        if (config.contains("tablet")) RuntimeEnvironment.setQualifiers("sw600dp-w600dp-h960dp");
        if (config.contains("fingerprint")) AppDriver.fingerprintSensor();
        // Unless "cellular" is given, the active network is reported as connected Wi-Fi.
        if (!config.contains("cellular")) {
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                    .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                            ConnectivityManager.TYPE_WIFI, 0, true, true));
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        HostDownloadManager.runByItself();

        AppDriver app = new AppDriver().launch();
        System.out.println(app.screen() + app.handedOutSinceLastCall());
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split("\n")) {
            if (step.trim().isEmpty()) continue;
            String[] parts = step.split(":", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            // "type:search=gas" gives field "search" and text "gas". One-value steps ignore pair,
            // but a two-value step with neither separator throws ArrayIndexOutOfBoundsException at
            // pair[1].
            String[] pair = arg.split("[=|]", 2);
            switch (parts[0].trim()) {
                case "click": app.click(arg); break;
                case "icon": app.clickIconOf(arg); break;
                case "beside": app.clickBeside(pair[0], pair[1]); break;
                case "scroll": app.scrollTo(arg); break;
                case "type": app.type(pair[0], pair[1]); break;
                case "ime": app.pressImeAction(arg); break;
                case "select": app.select(pair[0], pair[1]); break;
                case "date": {
                    String[] date = arg.split("-");
                    // The argument is three dash-separated integers, passed in order to pickDate;
                    // a non-number throws NumberFormatException.
                    app.pickDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
                    break;
                }
                case "allow": app.answerSystem(true); break;
                case "deny": app.answerSystem(false); break;
                case "back": app.back(); break;
                case "return": app.returnFromOutside(Activity.RESULT_OK); break;
                case "drawer": app.openDrawer(); break;
                case "wait": app.settle(Long.parseLong(arg)); break;
                // The argument is set as the "beacons" system property, then the app settles with
                // 3000, as a wait step would.
                case "beacons": System.setProperty("beacons", arg); app.settle(3000); break;
                case "id": app.clickId(arg); break;
                // Passes true only for the exact argument "known"; any other argument passes
                // false.
                case "finger": app.touchSensor("known".equals(arg)); break;
                case "barcode": app.scan(arg, BarcodeFormat.CODE_128); break;
                case "qr": app.scan(arg, BarcodeFormat.QR_CODE); break;
                case "restart": app.restart(); break;
                case "rotate": app.rotate(); break;
                case "push": {
                    // The argument is title|body|type|destination; the limit of 4 lets the
                    // destination itself contain '|', while fewer than four parts throws.
                    String[] push = arg.split("\\|", 4);
                    app.push(RemoteMessage.EXTRA_TITLE, push[0], RemoteMessage.EXTRA_BODY, push[1], "type", push[2], "destination", push[3]);
                    break;
                }
                case "tap": app.tapNotification(arg); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println("> " + step + "\n" + app.screen() + app.handedOutSinceLastCall());
            // The notifications line is printed only while some are showing.
            if (!app.notifications().isEmpty()) System.out.println("notifications: " + app.notifications());
        }
    }
}
