/*
 * Declares the splash screen's binding. It holds public references to its views, with mVm as the
 * view model that subclasses fill in through setVm. Each static inflate and bind overload routes
 * to DataBindingUtil with the fragment_auth_splash layout. Overloads that take no component pass
 * DataBindingUtil's default component on.
 */
package com.galrero.contractor.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrero.contractor.auth.ui.AuthSplashViewModel;

public abstract class FragmentAuthSplashBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button authGuestButton;
    @NonNull
    public final android.widget.Button authSignIn;
    @NonNull
    public final android.widget.ImageView bannerImageView;
    @NonNull
    public final android.widget.LinearLayout bottomGradientLayout;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.LinearLayout dividerLayout;
    @NonNull
    public final android.widget.ImageView equipmentImageView;
    @NonNull
    public final com.galrero.contractor.views.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Holds the current view model. Only setVm in a subclass assigns it, and getVm returns it as
     * is.
     */
    protected AuthSplashViewModel mVm;

    /**
     * All view references come from the subclass, which finds them in the inflated layout.
     * localFieldCount tells the base class how many observables it may register.
     */
    protected FragmentAuthSplashBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , android.widget.Button authGuestButton
        , android.widget.Button authSignIn
        , android.widget.ImageView bannerImageView
        , android.widget.LinearLayout bottomGradientLayout
        , android.widget.LinearLayout buttonLayout
        , android.widget.LinearLayout containerLayout
        , android.widget.LinearLayout dividerLayout
        , android.widget.ImageView equipmentImageView
        , com.galrero.contractor.views.ProgressBar progressBar
        , android.widget.RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.authGuestButton = authGuestButton;
        this.authSignIn = authSignIn;
        this.bannerImageView = bannerImageView;
        this.bottomGradientLayout = bottomGradientLayout;
        this.buttonLayout = buttonLayout;
        this.containerLayout = containerLayout;
        this.dividerLayout = dividerLayout;
        this.equipmentImageView = equipmentImageView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }
    /**
     * Subclasses store the value, register for its changes and request a rebind.
     */
    public abstract void setVm(@Nullable AuthSplashViewModel Vm);
    @Nullable
    public AuthSplashViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentAuthSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload so all inflation paths share one place that
        // names the layout.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAuthSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAuthSplashBinding bind(@NonNull View view) {
        // Used for a view that was already inflated from fragment_auth_splash.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAuthSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the concrete binding class for this layout and returns it typed as
        // this base class.
        return android.databinding.DataBindingUtil.<FragmentAuthSplashBinding>inflate(inflater, com.galrero.contractor.R.layout.fragment_auth_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAuthSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false for attaching mean the layout gets no parent's layout parameters
        // and is not added to any view group.
        return android.databinding.DataBindingUtil.<FragmentAuthSplashBinding>inflate(inflater, com.galrero.contractor.R.layout.fragment_auth_splash, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentAuthSplashBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on the view having been inflated from fragment_auth_splash, which the
        // layout id passed here identifies.
        return (FragmentAuthSplashBinding) bind(bindingComponent, view, com.galrero.contractor.R.layout.fragment_auth_splash);
    }
}
