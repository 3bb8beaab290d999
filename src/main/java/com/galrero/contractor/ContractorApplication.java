package com.galrero.contractor;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.estimote.sdk.EstimoteSDK;
import com.galrero.contractor.auth.models.AuthEvent;
import com.galrero.contractor.auth.ui.AuthActivity;
import com.galrero.contractor.dependencyinjection.ContractorComponent;
import com.galrero.contractor.dependencyinjection.ContractorModule;
import com.galrero.contractor.dependencyinjection.DaggerContractorComponent;
import com.galrero.contractor.utils.ConnectivityReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

public class ContractorApplication extends Application {

    /**
     * Built in onCreate, before any screen, interceptor or manager injects itself.
     */
    public static ContractorComponent component;

    @Inject EventBus eventBus;

    public static ContractorComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // NetworkUtils reads the application context through the SDK.
        EstimoteSDK.initialize(this, getString(R.string.estimote_app_id), getString(R.string.estimote_app_token));

        component = DaggerContractorComponent.builder()
                .contractorModule(new ContractorModule(this))
                .build();
        component.inject(this);
        eventBus.register(this);

        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * A logout can come from a network thread (a 401 in AuthHeadersInterceptor), so the sign-in
     * screen is opened on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthEvent(AuthEvent event) {
        if (event == AuthEvent.LOGOUT) {
            AuthActivity.Companion.startActivity(this, true);
        }
    }
}
