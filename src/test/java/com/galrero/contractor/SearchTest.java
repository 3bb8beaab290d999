/*
 * Robolectric tests of product and content search, the barcode and QR scanner, and serial lookup,
 * each starting as a guest through AppDriver. The @Before method adds a back-facing camera so the
 * scanner has one to open. guestAtHome and scanner reach Home and the scanner with permissions
 * granted, and the tests build on them. Scans are fed in with app.scan and a ZXing format. The
 * torch state is read from the CameraManager that the camera helper pulls by reflection from the
 * BarcodeView on screen.
 */
package com.galrero.contractor;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.webkit.WebView;

import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;
import com.galrero.contractor.ui.search.QRScanActivity;
import com.galrero.contractor.ui.search.SearchActivity;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void phoneHasABackCamera() {
        // ShadowCamera lists no cameras until one is added; id 0 facing back gives the scanner a
        // camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** A guest on Home who has answered the app's first permission request. */
    private static AppDriver guestAtHome() {
        return new AppDriver().launch().click("Continue as Guest").answerPermissions(true);
    }

    /** A guest in the scanner that Home's Scan icon opens, the camera allowed. */
    private static AppDriver scanner() {
        return guestAtHome().clickIconOf("Scan").answerPermissions(true);
    }

    @Test
    public void typingFindsProductsAndContentAndAResultHasItsCart() {
        // Before anything is typed, the search screen shows "No results".
        AppDriver app = guestAtHome().clickId("search_icon");
        assertTrue(app.screen(), app.activity() instanceof SearchActivity && app.shows("No results"));

        // Upper-case "GAS" must still find both gas products, while the electric model and the
        // empty message must be absent.
        app.type("search", "GAS");
        assertTrue(app.screen(), app.shows("Professional Gas 40 Gallon") && app.shows("Tankless Gas 199k"));
        assertFalse(app.screen(), app.shows("Professional Electric 50 Gallon") || app.shows("No results"));
        app.type("search", "nothing like it");
        assertTrue(app.screen(), app.shows("No results"));

        // On the Content tab the same box searches literature, so no product title may appear.
        app.click("Content").type("search", "literature");
        assertTrue(app.screen(), app.shows("Water Heater Literature") && !app.shows("Professional Gas 40 Gallon"));
        app.click("Water Heater Literature");
        WebView page = AppDriver.findFirst(app.activity().getWindow().getDecorView(), WebView.class);
        // The URL is passed as the assert message, so a failure shows what the WebView actually
        // loaded.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/files/page.html"));

        app.back().click("Products").type("search", "gas").click("Professional Gas 40 Gallon");
        // Adding one document from the product page and opening the cart must count it in both the
        // cart label and the Email button.
        app.click("documents").click("+").clickId("cartIcon");
        assertTrue(app.screen(), app.shows("1 document") && app.shows("Email (1)"));
    }

    @Test
    public void signingInAfterBrowsingAsAGuestFindsEachProductOnce() {
        // Starts as a guest, logs in from Settings, then searches with the same driver.
        AppDriver app = guestAtHome().openDrawer().click("Settings").click("Log In").type("username_edit_text", "jcontractor")
                .type("password_edit_text", "Contractor#1").click("Log In").clickId("search_icon").type("search", "GAS");
        // A line ending in "Gas 40 Gallon" directly followed by "Professional Gas 40 Gallon" would
        // mean the product is listed twice after sign-in.
        assertTrue(app.screen(), app.shows("Tankless Gas 199k") && !app.screen().contains("Gas 40 Gallon\nProfessional Gas 40 Gallon"));
    }

    @Test
    public void aSerialWithOneMatchOpensItsProductAfterTheCameraIsAllowed() throws Exception {
        AppDriver app = guestAtHome().clickIconOf("Scan");
        // Denying the camera returns to the drawer activity with a toast asking for access.
        app.answerPermissions(false);
        assertTrue(app.screen(), app.activity() instanceof NavigationDrawerActivity);
        assertEquals("Please allow camera access to scan codes.", ShadowToast.getTextOfLatestToast());
        app.clickIconOf("Scan");
        // The second tap asks again; the last outside intent is that request, and its names extra
        // must hold only the CAMERA permission.
        Intent asked = app.outsideIntents.get(app.outsideIntents.size() - 1);
        assertEquals("[" + Manifest.permission.CAMERA + "]",
                Arrays.toString(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        app.answerPermissions(true);
        assertTrue(app.screen(), app.activity() instanceof QRScanActivity);

        CameraManager camera = camera(app);
        // Each tap on torchButton toggles the torch on the scanner's CameraManager, first on and
        // then off.
        app.clickId("torchButton");
        assertTrue(camera.isTorchOn());
        app.clickId("torchButton");
        assertFalse(camera.isTorchOn());

        // Q101234567 has one match, so the search goes straight to its product page with serial,
        // warranty state and parts.
        app.type("serialSearchEditText", "Q101234567").clickId("searchButton");
        assertTrue(app.screen(), app.shows("Professional Gas 40 Gallon") && app.shows("Serial #Q101234567")
                && app.shows("Warranty Not Registered") && app.shows("Register Warranty") && app.shows("Commercial Parts"));
    }

    @Test
    public void aSerialWithSeveralMatchesListsThemToPickFrom() {
        // Q201234567 has several matches, so a pick list comes first; picking one opens it under
        // the same serial.
        AppDriver app = scanner().type("serialSearchEditText", "Q201234567").clickId("searchButton");
        assertTrue(app.screen(), app.shows("Multiple products found") && app.shows("Professional Electric 50 Gallon"));
        app.click("Professional Electric 50 Gallon");
        assertTrue(app.screen(), app.shows("Serial #Q201234567") && app.shows("Professional Electric 50 Gallon"));
    }

    @Test
    public void anUnknownSerialShowsTheBackendsMessage() {
        // Submits with the keyboard action instead of the search button; the backend's not-found
        // message shows until OK dismisses it, leaving the scanner open.
        AppDriver app = scanner().type("serialSearchEditText", "Z999").pressImeAction("serialSearchEditText");
        assertTrue(app.screen(), app.shows("Serial number Z999 was not found"));
        app.click("OK");
        assertTrue(app.screen(), app.activity() instanceof QRScanActivity && !app.shows("Serial number Z999 was not found"));
    }

    @Test
    public void scannedSerialsAndQrUrlsTakeTheTypedSerialsPath() {
        // Reaches the scanner from the search screen's code_scan_button instead of Home's Scan
        // icon.
        AppDriver app = guestAtHome().clickId("search_icon").clickId("code_scan_button").answerPermissions(true);
        assertTrue(app.screen(), AppDriver.findFirst(app.activity().getWindow().getDecorView(), BarcodeView.class) != null);

        // The CODE_128 read ends in a newline, and it must still resolve to the typed-serial
        // result.
        app.scan("Q101234567\n", BarcodeFormat.CODE_128);
        assertTrue(app.screen(), app.shows("Serial #Q101234567") && app.shows("Professional Gas 40 Gallon"));

        // A QR URL with a serial query parameter is looked up by that serial; the next one,
        // without the parameter, is rejected with a message.
        app.back().scan("http://qr.scanhost.example/units?serial=A501234567", BarcodeFormat.QR_CODE);
        assertTrue(app.screen(), app.shows("Serial #A501234567") && app.shows("Classic Series Air Conditioner"));

        app.back().scan("http://qr.scanhost.example/units", BarcodeFormat.QR_CODE);
        assertTrue(app.screen(), app.shows("This code was not recognized."));
    }

    /** The camera that the scanner on screen opened. */
    private static CameraManager camera(AppDriver app) throws Exception {
        BarcodeView view = AppDriver.findFirst(app.activity().getWindow().getDecorView(), BarcodeView.class);
        // getDeclaredMethod finds getCameraManager whatever its access, and setAccessible lets it
        // be invoked from this class.
        Method manager = CameraInstance.class.getDeclaredMethod("getCameraManager");
        manager.setAccessible(true);
        return (CameraManager) manager.invoke(view.getCameraInstance());
    }
}
