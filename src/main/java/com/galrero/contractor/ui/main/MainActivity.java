/*
 * Decides where the app opens. After the base layout is set and the component injects the
 * managers, the login check picks the next screen. This activity then finishes at once, so Back
 * from that screen never returns here.
 */
package com.galrero.contractor.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.auth.ui.AuthActivity;
import com.galrero.contractor.ui.cart.CartManager;
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;
import com.galrero.contractor.webservices.managers.TrainingManager;

import javax.inject.Inject;

/**
 * The launcher. Sends a signed-in user to the navigation drawer and anyone else to the splash.
 */
public class MainActivity extends BaseActivity {

    @Inject AuthManager authManager;
    @Inject CartManager cartManager;
    @Inject TrainingManager trainingManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the login check below reads authManager.
        ContractorApplication.getComponent().inject(this);

        if (authManager.isLoggedIn()) {
            NavigationDrawerActivity.startActivity(this);
        } else {
            AuthActivity.Companion.startActivity(this, true);
        }
        finish();
    }
}
