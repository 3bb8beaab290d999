/*
 * Checks the app's sign-in and product calls against the backend inside Robolectric. Sign-in must
 * fail with an HttpException on a bad password and then succeed with a valid, non-implicit token.
 * The product manager must return the category tree, a serial lookup and a 404 for an unknown
 * serial. Each call is subscribed first, then app.settle gives the asynchronous replies time to
 * arrive before anything is asserted.
 */
package com.galrero.contractor;

import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.auth.ui.AuthActivity;
import com.galrero.contractor.ui.navigation.NavigationItem;
import com.galrero.contractor.webservices.managers.ProductManager;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's own Retrofit services, as ContractorModule builds them, get their answers from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @Test
    public void signInTradesTheCodeForTokensAndRefusesAWrongPassword() {
        AppDriver app = new AppDriver().launch();
        // The manager comes from the launched AuthActivity, so the login state checked below is
        // the state that screen holds.
        AuthManager auth = ((AuthActivity) app.activity()).authManager;
        List<Throwable> errors = new ArrayList<>();

        // A wrong password must end in the error callback, never a token; settle(1500) lets the
        // reply come back before errors is read.
        auth.login("jcontractor", "wrong").subscribe(token -> { }, errors::add);
        app.settle(1500);
        assertTrue(String.valueOf(errors), errors.get(0) instanceof HttpException);
        assertFalse(auth.isLoggedIn());

        auth.login("jcontractor", "Contractor#1").subscribe(token -> { }, errors::add);
        app.settle(1500);
        // The list still holds only the first failure, so the correct password added no error.
        assertEquals(1, errors.size());
        assertTrue(auth.isLoggedIn() && auth.isTokenValid() && !auth.isTokenImplicit());
    }

    @Test
    public void productManagerReadsTheCatalogueAndTheSerials() {
        // The catalogue and serial lookups run after entering as a guest, with no sign-in at all.
        AppDriver app = new AppDriver().launch().click("Continue as Guest");
        ProductManager products = new ProductManager(app.activity());
        List<Object> answers = new ArrayList<>();

        products.fetchProducts().subscribe(answers::add);
        products.getProductSearchResponseAndWarranty("Q101234567").subscribe(answers::add);
        // Errors go into the same list as results, so the unknown serial counts as one of the
        // three answers.
        products.getProductSearchResponseAndWarranty("NO-SUCH-SERIAL").subscribe(answers::add, answers::add);
        app.settle(2000);

        assertEquals(3, answers.size());
        // Replies can arrive in any order, so the category list is picked out by type rather than
        // by index.
        List<?> categories = (List<?>) answers.stream().filter(a -> a instanceof List).findFirst().get();
        assertEquals("Water Heaters", ((NavigationItem) categories.get(0)).getText());
        assertFalse(((NavigationItem) categories.get(0)).getChildren().isEmpty());
        assertTrue(answers.stream().anyMatch(a -> a instanceof HttpException && ((HttpException) a).code() == 404));
    }
}
