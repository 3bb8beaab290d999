/*
 * Walks the product catalogue as a guest: the product browser opened from home icons or drawer
 * rows, a product page with collapsible sections and documents, and the document cart with its
 * count, email hand-off and clearing. Intents that leave the app are read from the driver's
 * outsideIntents list, and the last entry is what a tap just sent. The cart's state is checked
 * three ways: by the + and − buttons and the Add All or Remove All label on a page, by the cart
 * icon's tint, and by the cart screen's count and Email button.
 */
package com.galrero.contractor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.ListView;

import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;
import com.galrero.contractor.ui.navigation.NavigationItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /** Goes in as a guest and puts the Bluetooth request aside. */
    private static AppDriver guest(AppDriver app) {
        // The longer settle lets the home screen and its dialogs appear. Back is pressed only if
        // the Bluetooth request is actually showing.
        app.click("Continue as Guest").settle(3000);
        if (app.shows("Enable Bluetooth")) app.back();
        return app;
    }

    private static AppDriver guest() {
        return guest(new AppDriver().launch());
    }

    /**
     * Opens the home icon, then clicks each label of path in order, e.g. Water Heaters, Tank Water
     * Heaters, then a product name.
     */
    private static AppDriver productPage(AppDriver app, String icon, String... path) {
        app.clickIconOf(icon);
        for (String step : path) app.click(step);
        return app;
    }

    private static boolean cartIconTinted(AppDriver app, int colorId) {
        ImageView icon = app.activity().findViewById(R.id.cart_icon);
        int color = ContextCompat.getColor(app.activity(), colorId);
        // PorterDuffColorFilter compares its color and mode, so this is true only when the icon
        // carries an SRC_IN filter of exactly that color.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN).equals(icon.getColorFilter());
    }

    private static int timesShown(AppDriver app, String text) {
        // Counts lines equal to text by splitting the screen on the text framed by newlines. The
        // -1 limit keeps trailing empty pieces, so k matches give k+1 pieces. A match on the very
        // first or last line has a newline on one side only and is not counted.
        return app.screen().split("\n" + text + "\n", -1).length - 1;
    }

    /** Taps the drawer's row that shows the text, once the user has scrolled the menu to it. */
    private static AppDriver drawerRow(AppDriver app, String text) {
        ListView menu = app.activity().findViewById(R.id.menuLevelListView);
        for (int i = 0; i < menu.getCount(); i++) {
            if (text.equals(((NavigationItem) menu.getItemAtPosition(i)).getText())) {
                // setSelection scrolls the row into view, and settle lets the list lay out before
                // its child is read.
                menu.setSelection(i);
                app.settle();
                // A ListView's children cover only visible rows, so the adapter position maps to
                // child i minus the first visible position. For example, row 12 with row 9 first
                // visible is child 3.
                menu.getChildAt(i - menu.getFirstVisiblePosition()).performClick();
                return app.settle();
            }
        }
        throw new AssertionError("no row " + text + ":\n" + app.screen());
    }

    private static Intent lastOutside(AppDriver app) {
        // Throws if nothing has left the app yet.
        return app.outsideIntents.get(app.outsideIntents.size() - 1);
    }

    @Test
    public void browserWalksTheCatalogueDownAndUpToAProductPage() {
        AppDriver app = guest().clickIconOf("Water Heaters");
        // Each level shows its name with its child count and a back row to its parent. At the top
        // the count is 2 and no back row leads out of the browser.
        assertTrue(app.screen(), app.shows("Back to All Products") && app.shows("Water Heaters (3)")
                && app.shows("Tank Water Heaters") && app.shows("Heat Pump Water Heaters") && app.shows("Tankless Gas 199k"));

        app.click("Tank Water Heaters");
        assertTrue(app.screen(), app.shows("Back to Water Heaters") && app.shows("Tank Water Heaters (2)")
                && app.shows("Professional Gas 40 Gallon") && app.shows("Professional Electric 50 Gallon"));

        app.click("Back to Water Heaters").click("Back to All Products");
        assertTrue(app.screen(), app.shows("All Products (2)") && app.shows("HVAC") && !app.shows("Back to Main Menu"));

        app.click("HVAC");
        assertTrue(app.screen(), app.shows("Back to All Products") && app.shows("HVAC (3)") && app.shows("Gas Furnaces"));
        app.click("Classic Series Air Conditioner");
        // The product page is headed by its category, and the browser's list is gone.
        assertTrue(app.screen(), app.shows("Air Conditioners") && app.shows("Classic Series Air Conditioner")
                && app.shows("Features") && !app.shows("HVAC (3)"));
    }

    @Test
    public void drawerAllProductsWalksDownToAProductPage() {
        AppDriver app = guest().openDrawer();
        // Each drawerRow returns the driver, so the nested calls run from the inside out: All
        // Products, Water Heaters, then Tank Water Heaters.
        drawerRow(drawerRow(drawerRow(app, "All Products"), "Water Heaters"), "Tank Water Heaters");
        assertTrue(app.screen(), app.shows("Professional Electric 50 Gallon") && app.shows("Tank Water Heaters"));
        drawerRow(app, "Professional Gas 40 Gallon");
        // Choosing a product in the drawer opens its page and closes the drawer.
        assertTrue(app.screen(), app.shows("Features") && app.shows("Professional Gas 40 Gallon")
                && !((NavigationDrawerActivity) app.activity()).isDrawerOpen());
    }

    @Test
    public void productPageShowsItsSectionsAndATappedDocument() throws Exception {
        AppDriver app = productPage(guest(), "Water Heaters", "Tank Water Heaters", "Professional Gas 40 Gallon");
        // Sections start collapsed, so no document title is shown yet.
        assertTrue(app.screen(), app.shows("Tank Water Heaters") && app.shows("Professional Gas 40 Gallon")
                && app.shows("Features") && app.shows("Specifications") && app.shows("Warranty")
                && app.shows("Documents") && app.shows("Certifications") && !app.shows("PG40-38N Specification Sheet"));

        // Each click expands one section. Specifications stays closed, so its text must be absent.
        app.click("Features").click("Warranty").click("Certifications");
        assertTrue(app.screen(), app.screen().contains("Professional Gas 40 Gallon feature one")
                && app.shows("Limited warranty on the Professional Gas 40 Gallon.") && app.shows("ENERGY STAR")
                && app.shows("AHRI Certified") && !app.shows("Specifications of the Professional Gas 40 Gallon."));

        // The sticky header takes the group name once the category has scrolled away.
        app.scroll(-10000);
        // At the top the product name appears once. After scrolling down it also fills the sticky
        // header, giving two.
        assertEquals(app.screen(), 1, timesShown(app, "Professional Gas 40 Gallon"));
        app.scroll(400);
        assertEquals(app.screen(), 2, timesShown(app, "Professional Gas 40 Gallon"));

        // Only documents that are not images are listed; a tapped one is downloaded and handed to a viewer.
        app.click("Documents");
        assertTrue(app.screen(), app.shows("PG40-38N Installation Manual") && !app.shows("PG40-38N photo"));
        app.click("PG40-38N Installation Manual");
        Intent view = lastOutside(app);
        // The document is saved into the cache directory and handed out through the file provider
        // with read permission granted, because another app cannot open this app's cache by path.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content://com.galrero.contractor.fileprovider/documents/document.pdf", view.getDataString());
        File shown = new File(app.activity().getCacheDir(), "document.pdf");
        try (InputStream in = new URL("http://127.0.0.1:" + AppDriver.BACKEND_PORT + "/files/document.pdf").openStream()) {
            // The handed file must match the backend's bytes exactly.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(shown.toPath()));
        }
    }

    @Test
    public void productPageAddsAndRemovesDocuments() {
        AppDriver app = productPage(guest(), "HVAC", "Classic Series Air Conditioner").click("Documents");
        // With nothing in the cart the bulk button offers Add All and the icon is not tinted
        // primary.
        assertTrue(app.screen(), app.shows("Add All to Cart") && !cartIconTinted(app, R.color.primary));

        app.clickBeside("AC14-036 Specification Sheet", "+");
        // One document in the cart is enough to flip the bulk button and tint the icon. Only
        // removing the last one turns both back.
        assertTrue(app.screen(), app.shows("Remove All from Cart") && cartIconTinted(app, R.color.primary));
        app.clickBeside("AC14-036 Installation Manual", "+").clickBeside("AC14-036 Specification Sheet", "\u2212");
        assertTrue(app.screen(), app.shows("Remove All from Cart"));
        app.clickBeside("AC14-036 Installation Manual", "\u2212");
        assertTrue(app.screen(), app.shows("Add All to Cart") && cartIconTinted(app, R.color.light_gray));

        app.click("Add All to Cart");
        // Add All turns every + into −, so no + remains.
        assertTrue(app.screen(), app.shows("Remove All from Cart") && !app.shows("+"));
        app.clickId("cart_icon");
        assertTrue(app.screen(), app.shows("2 documents") && app.shows("Email (2)"));

        // Removing a document in the cart turns its + back on the page.
        app.clickBeside("AC14-036 Specification Sheet", "Remove");
        assertTrue(app.screen(), app.shows("1 document") && app.shows("Email (1)") && app.shows("+") && app.shows("Add All to Cart"));
        app.back().click("Add All to Cart");
        assertTrue(app.screen(), app.shows("Remove All from Cart") && !app.shows("+"));
        app.click("Remove All from Cart");
        assertTrue(app.screen(), app.shows("Add All to Cart") && !app.shows("\u2212") && cartIconTinted(app, R.color.light_gray));
    }

    @Test
    public void cartListsRemovesEmailsAndClears() {
        AppDriver app = productPage(guest(), "Water Heaters", "Tank Water Heaters", "Professional Electric 50 Gallon");
        app.click("Documents").click("Add All to Cart");
        // Two backs leave the product page and the browser and return to home, shown by its Scan
        // action.
        app.back().back();
        assertTrue(app.screen(), app.shows("Scan"));
        productPage(app, "HVAC", "Gas Furnaces", "Classic Series Gas Furnace").click("Documents").click("Add All to Cart");
        app.clickId("cart_icon");
        assertTrue(app.screen(), app.shows("Professional Electric 50 Gallon") && app.shows("Classic Series Gas Furnace")
                && app.shows("PE50-45 Installation Manual") && app.shows("GF96-070 Specification Sheet") && app.shows("Email (4)"));

        app.clickBeside("PE50-45 Specification Sheet", "Remove");
        // 4 documents minus one is 3.
        assertTrue(app.screen(), !app.shows("PE50-45 Specification Sheet") && app.shows("Email (3)"));
        app.clickBeside("Classic Series Gas Furnace", "Remove");
        // Removing a product's row drops all its documents at once: 3 minus the furnace's 2 leaves
        // 1, and the furnace's page loses its − buttons.
        assertTrue(app.screen(), app.shows("1 document") && app.shows("Email (1)") && app.shows("Add All to Cart") && !app.shows("\u2212"));

        app.click("Email (1)");
        Intent email = lastOutside(app);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The email is a SENDTO to a bare mailto: with no address. The body lists each product, a
        // separator, then each document with its URL in parentheses.
        assertEquals("mailto:", email.getDataString());
        assertEquals("Product documents", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT), email.getStringExtra(Intent.EXTRA_TEXT).contains(
                "Professional Electric 50 Gallon\n---\n\nPE50-45 Installation Manual\n(http://127.0.0.1:8089/files/document.pdf)"));

        // Back from the mail app the cart offers to clear; "No" keeps it, "Clear" then "Yes" empties it.
        app.returnFromOutside(Activity.RESULT_OK);
        assertTrue(app.screen(), app.shows("Clear all items from your cart?"));
        app.click("No");
        assertTrue(app.screen(), app.shows("PE50-45 Installation Manual") && !app.shows("Clear all items from your cart?"));
        // Clear asks again. Yes empties the cart, disables Email, drops its count and untints the
        // icon.
        app.click("Clear").click("Yes");
        assertTrue(app.screen(), app.shows("Your cart is empty") && app.shows("Email") && !app.shows("Email (1)")
                && !app.activity().findViewById(R.id.email).isEnabled() && cartIconTinted(app, R.color.light_gray));
    }

    @Test
    public void cartKeepsADocumentAddedAfterItWasOpened() {
        AppDriver app = productPage(guest(), "Water Heaters", "Tank Water Heaters", "Professional Electric 50 Gallon").click("Documents");
        app.clickBeside("PE50-45 Specification Sheet", "+").clickId("cart_icon");
        app.back().clickBeside("PE50-45 Installation Manual", "+").clickId("cart_icon");
        // The cart screen opened a second time must include the document added after the first
        // visit, 2 in all.
        assertTrue(app.screen(), app.shows("2 documents") && app.shows("PE50-45 Installation Manual") && app.shows("Email (2)"));
    }

    @Test
    public void cartSurvivesARestart() {
        AppDriver app = productPage(guest(), "Water Heaters", "Tankless Gas 199k").click("Documents");
        app.clickBeside("TG199-IN Specification Sheet", "+").clickBeside("TG199-IN Installation Manual", "+");

        // After the restart, the guest path brings the app back to home. A primary tint shows the
        // cart's contents survived.
        guest(app.restart());
        assertTrue(app.screen(), cartIconTinted(app, R.color.primary));
        app.clickId("cart_icon");
        assertTrue(app.screen(), app.shows("Tankless Gas 199k") && app.shows("TG199-IN Specification Sheet")
                && app.shows("TG199-IN Installation Manual") && app.shows("Email (2)"));
        app.clickBeside("TG199-IN Installation Manual", "Remove");
        assertTrue(app.screen(), !app.shows("TG199-IN Installation Manual") && app.shows("Email (1)"));

        // The page marks what the restored cart holds.
        app.back();
        productPage(app, "Water Heaters", "Tankless Gas 199k").click("Documents");
        // Only the Installation Manual had been removed, so re-adding it puts both in the cart
        // again and leaves no + on the page.
        app.clickBeside("TG199-IN Installation Manual", "+");
        assertTrue(app.screen(), app.shows("Remove All from Cart") && !app.shows("+"));
        app.clickBeside("TG199-IN Specification Sheet", "\u2212").clickBeside("TG199-IN Installation Manual", "\u2212");
        assertTrue(app.screen(), app.shows("Add All to Cart") && !app.shows("\u2212"));
    }
}
