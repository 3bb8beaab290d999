/*
 * Drives warranty registration end to end under Robolectric through AppDriver. A product page is
 * reached by typing a serial into the scanner. The four steps are then walked: date and products,
 * homeowner address, contractor address, confirmation. The records, points and screens are checked
 * against AppDriver.backend(). Which user signs in decides the prefilled contractor address and
 * whether points are granted. The helpers find views by text or by id name in the current
 * activity's window; edit relies on the confirmation's Edit links being the only shown views with
 * that text.
 */
package com.galrero.contractor;

import android.Manifest;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.galrero.contractor.ui.search.QRScanActivity;
import com.galrero.contractor.ui.warranty.WarrantyRegistrationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WarrantyRegistrationTest {

    @Test
    public void contractorRegistersTwoWaterHeatersAndEarnsTheirPoints() {
        // Signed in as jcontractor, registration starts from Q101234567's product page, with that
        // serial already listed in step 1.
        AppDriver app = productPage(signIn("jcontractor", "Contractor#1"), "Q101234567").click("Register Warranty");
        assertTrue(app.screen(), app.activity() instanceof WarrantyRegistrationActivity
                && app.shows("Step 1 of 4") && app.shows("Serial: Q101234567"));

        // the installation date: no later than today
        Calendar today = Calendar.getInstance();
        // The date button reads today as M/D/YY with month and day unpadded and a two-digit year:
        // 3 March 2025 reads 3/3/25.
        app.click(String.format("%d/%d/%02d", today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.YEAR) % 100));
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // The picker's max date must be now, within a minute, so no installation date after today
        // can be chosen.
        assertTrue(picker.getMaxDate() <= System.currentTimeMillis() && picker.getMaxDate() > System.currentTimeMillis() - 60000);
        // Calendar.MARCH is 2, since DatePicker months count from 0.
        picker.updateDate(2025, Calendar.MARCH, 3);
        app.click("OK");
        assertTrue(app.screen(), app.shows("3/3/25"));

        // Add Product goes through the scanner, and a serial found there comes back as a second
        // product on step 1.
        app.click("Add Product");
        assertTrue(app.screen(), app.activity() instanceof QRScanActivity);
        app.type("serialSearchEditText", "Q401234567").clickId("searchButton");
        assertTrue(app.screen(), app.activity() instanceof WarrantyRegistrationActivity
                && app.shows("Serial: Q101234567") && app.shows("Serial: Q401234567"));

        // Any permission request raised by Continue is denied, and step 2 must still come up, to
        // be filled in by hand.
        app.click("Continue").answerPermissions(false);
        assertTrue(app.screen(), app.shows("Step 2 of 4") && app.shows("Homeowner address"));
        typeAddress(app, "Hank", "Owner", "5 Elm Street", "Savannah", "GA", "31401", "9125550100", "hank@example.com");
        app.click("Continue");
        // the signed-in contractor's own address
        assertTrue(app.screen(), app.shows("Step 3 of 4") && app.shows("Contractor address") && app.shows("Jane")
                && app.shows("100 Main Street") && app.shows("Suite 200") && app.shows("30303") && app.shows("jane@example.com"));
        app.click("Continue");
        // Read once and reused both as the failure message and for substring checks of the city
        // lines.
        String confirmation = app.screen();
        assertTrue(confirmation, app.shows("Step 4 of 4") && app.shows("3/3/25") && confirmation.contains("Savannah, GA 31401")
                && confirmation.contains("Atlanta, GA 30303") && app.shows("Serial: Q401234567"));

        // The last Continue submits; the done screen replaces Continue with Return to Product.
        app.click("Continue");
        assertTrue(app.screen(), app.shows("Warranty registered") && app.shows("Return to Product") && !app.shows("Continue"));
        // Each serial gets its own record with the same form data; the date is stored zero-padded
        // as MM/dd/yyyy, so 3/3/25 becomes 03/03/2025.
        for (String serial : new String[]{"Q101234567", "Q401234567"}) {
            JsonObject registration = AppDriver.backend().warranty(serial);
            assertEquals("03/03/2025", registration.get("InstallationDate").getAsString());
            assertEquals("Hank", registration.get("OwnerName").getAsString());
            assertEquals("GA", registration.get("OwnerState").getAsString());
            assertEquals("Contractor", registration.get("ContractorLastName").getAsString());
            assertEquals("jcontractor", registration.get("RegisteredBy").getAsString());
        }
        // After both registrations the balance must be exactly 1200 + 50 + 40 = 1290.
        assertEquals(1200 + 50 + 40, AppDriver.backend().proClubPoints("jcontractor"));

        // Return to Product lands on the first product's page, which now shows it registered and
        // no longer offers registration.
        app.click("Return to Product");
        assertTrue(app.screen(), app.activity() instanceof QRScanActivity
                && app.shows("Serial #Q101234567") && app.shows("Warranty Registered") && !app.shows("Register Warranty"));
    }

    @Test
    public void stepOneTakesOnlyUnregisteredWaterHeatersAndAsksBeforeLeaving() {
        // As guest, straight from step 1 to the scanner through Add Product.
        AppDriver app = productPage(guest(), "Q101234567").click("Register Warranty").click("Add Product");

        // Each refused serial leaves the scanner open with a toast giving the reason: first not a
        // water heater, then already registered.
        app.type("serialSearchEditText", "A501234567").clickId("searchButton");
        assertTrue(app.screen(), app.activity() instanceof QRScanActivity);
        assertEquals("Only water heaters can be registered here.", ShadowToast.getTextOfLatestToast());
        app.type("serialSearchEditText", "Q301234567").clickId("searchButton");
        assertTrue(app.screen(), app.activity() instanceof QRScanActivity);
        assertEquals("This product is already registered.", ShadowToast.getTextOfLatestToast());
        // Back from the scanner returns to step 1, with neither refused serial added.
        app.back();
        assertTrue(app.screen(), app.activity() instanceof WarrantyRegistrationActivity
                && app.shows("Serial: Q101234567") && !app.shows("Serial: A501234567") && !app.shows("Serial: Q301234567"));

        // Back on step 1 asks before cancelling; Stay only closes the dialog.
        app.back();
        assertTrue(app.screen(), app.shows("Cancel Registration") && app.shows("Stay") && app.shows("Leave"));
        app.click("Stay");
        assertTrue(app.screen(), app.activity() instanceof WarrantyRegistrationActivity && !app.shows("Cancel Registration"));
        // Leave returns to the product page, and no record exists for Q101234567.
        app.back().click("Leave");
        assertTrue(app.screen(), app.activity() instanceof QRScanActivity && app.shows("Register Warranty"));
        assertNull(AppDriver.backend().warranty("Q101234567"));
    }

    @Test
    public void addressesAreCheckedEditableAndFailuresOfferTryAgain() {
        AppDriver app = productPage(signIn("bplumber", "Plumber#2"), "Q101234567").click("Register Warranty");
        // Continue on an empty step 2 must not advance. Required fields show "Required", the
        // optional second address line shows no error, and the unset state spinner is reported by
        // toast.
        app.click("Continue").answerPermissions(false).click("Continue");
        assertTrue(app.screen(), app.shows("Step 2 of 4"));
        assertEquals("Required", error(app, "firstNameEntry"));
        assertEquals("Required", error(app, "emailEntry"));
        assertNull(error(app, "address2Entry"));
        assertEquals("Select a state", ShadowToast.getTextOfLatestToast());
        typeAddress(app, "Hank", "Owner", "5 Elm Street", "Savannah", "GA", "31401", "9125550100", "hank@example.com");
        // A lone space counts as empty: the email error comes back, while the error on the now
        // filled first name is gone.
        app.type("emailEntry", " ").click("Continue");
        assertTrue(app.screen(), app.shows("Step 2 of 4"));
        assertEquals("Required", error(app, "emailEntry"));
        assertNull(error(app, "firstNameEntry"));
        app.type("emailEntry", "hank@example.com").click("Continue");
        // Step 3 is prefilled with bplumber's own address.
        assertTrue(app.screen(), app.shows("Step 3 of 4") && app.shows("Bob") && app.shows("42 Oak Avenue"));

        // Back on step 3 returns to step 2, and the typed homeowner address is kept.
        app.back();
        assertTrue(app.screen(), app.shows("Step 2 of 4") && app.shows("Homeowner address"));
        app.click("Continue").click("Continue");
        assertTrue(app.screen(), app.shows("Step 4 of 4") && app.screen().contains("Marietta, GA 30060"));
        // Each Edit reopens its step, and the later steps are walked again up to the confirmation:
        // one Continue from step 3, two from step 2, three from step 1.
        edit(app, 2);
        assertTrue(app.screen(), app.shows("Step 3 of 4") && app.shows("Contractor address"));
        app.click("Continue");
        edit(app, 1);
        assertTrue(app.screen(), app.shows("Step 2 of 4") && app.shows("Homeowner address"));
        app.click("Continue").click("Continue");
        edit(app, 0);
        assertTrue(app.screen(), app.shows("Step 1 of 4") && app.shows("Add Product"));
        app.click("Continue").click("Continue").click("Continue");
        // The homeowner address typed earlier survives all the edits.
        assertTrue(app.screen(), app.shows("Step 4 of 4") && app.screen().contains("Savannah, GA 31401"));

        // With the backend down, submitting fails with Try Again, and a retry while still down
        // fails the same way.
        AppDriver.backend().down(true);
        app.click("Continue");
        assertTrue(app.screen(), app.shows("Warranty Not Registered") && app.shows("Try Again"));
        app.click("Try Again");
        assertTrue(app.screen(), app.shows("Warranty Not Registered"));
        AppDriver.backend().down(false);
        app.click("Try Again");
        // registered, but bplumber's ProClub account is not active: the points are refused
        assertEquals("Hank", AppDriver.backend().warranty("Q101234567").get("OwnerName").getAsString());
        assertTrue(app.screen(), app.shows("Not Registered") && app.shows("Your contractor account could not be updated."));
        // Try Again repeats the refusal; OK gives up on the points and moves to the done screen,
        // leaving bplumber at 0.
        app.click("Try Again");
        assertTrue(app.screen(), app.shows("Your contractor account could not be updated."));
        app.click("OK");
        assertTrue(app.screen(), app.shows("Warranty registered") && app.shows("Return to Product"));
        assertEquals(0, AppDriver.backend().proClubPoints("bplumber"));
        // Back from the done screen returns to the product page, now marked registered.
        app.back();
        assertTrue(app.screen(), app.activity() instanceof QRScanActivity && app.shows("Warranty Registered"));
        // the next registration holds its own product alone
        app.back().type("serialSearchEditText", "Q401234567").clickId("searchButton").click("Register Warranty");
        assertTrue(app.screen(), app.shows("Serial: Q401234567") && !app.shows("Serial: Q101234567"));
    }

    /**
     * Nothing in this file enables the adapter, so a shown "Enable Bluetooth" prompt is dismissed
     * with OK.
     */
    private static AppDriver signIn(String username, String password) {
        AppDriver app = new AppDriver().launch().click("Log In")
                .type("username_edit_text", username).type("password_edit_text", password).click("Log In");
        return app.shows("Enable Bluetooth") ? app.click("OK") : app;
    }

    private static AppDriver guest() {
        AppDriver app = new AppDriver().launch().click("Continue as Guest");
        return app.shows("Enable Bluetooth") ? app.click("OK") : app;
    }

    /** Home's Scan icon, then the serial typed into the scanner: one match opens its product page. */
    private static AppDriver productPage(AppDriver app, String serial) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The Scan label itself is not what gets clicked, so tapIcon clicks a clickable sibling
        // instead; its result is ignored, so a missing icon only shows up as a later failure.
        tapIcon(app.activity().getWindow().getDecorView(), "Scan");
        app.settle();
        return app.type("serialSearchEditText", serial).clickId("searchButton");
    }

    /**
     * Searches depth first for a TextView with the label. On a match it clicks the first child of
     * the label's parent that has a click listener and returns performClick's result. A label with
     * no such sibling doesn't stop the search, which goes on through later views; false when
     * nothing was tapped.
     */
    private static boolean tapIcon(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            ViewGroup icon = (ViewGroup) view.getParent();
            for (int i = 0; i < icon.getChildCount(); i++) {
                if (icon.getChildAt(i).hasOnClickListeners()) return icon.getChildAt(i).performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapIcon(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    private static void typeAddress(AppDriver app, String first, String last, String address, String city, String state,
                                    String zip, String phone, String email) {
        app.type("firstNameEntry", first).type("lastNameEntry", last).type("address1Entry", address)
                .type("zipCodeEntry", zip).type("cityEntry", city).select("stateSpinner", state)
                .type("phoneEntry", phone).type("emailEntry", email);
    }

    private static String error(AppDriver app, String idName) {
        // The id is resolved from its name at runtime via getIdentifier; the result is the error
        // text, or null when none is set.
        EditText field = app.activity().findViewById(app.activity().getResources().getIdentifier(idName, "id", app.activity().getPackageName()));
        return field.getError() == null ? null : field.getError().toString();
    }

    /** The confirmation's edit links all read "Edit": the nth, top to bottom (0 date, 1 homeowner, 2 contractor). */
    private static AppDriver edit(AppDriver app, int n) {
        List<View> links = new ArrayList<>();
        collect(app.activity().getWindow().getDecorView(), "Edit", links);
        links.get(n).performClick();
        return app.settle();
    }

    private static void collect(View view, String text, List<View> found) {
        // Only shown views count, so "Edit" texts that are hidden don't shift the index that edit
        // uses.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }
}
