/*
 * Defines the view handles and factory methods for the login screen's binding, built on the layout
 * R.layout.fragment_auth_login. Each inflate or bind overload that takes no DataBindingComponent
 * fills one in from DataBindingUtil.getDefaultComponent() and passes it to a counterpart overload
 * that does the work through DataBindingUtil or ViewDataBinding. A subclass supplies the ten views
 * to the constructor and implements the two variable setters. The getters only return whatever
 * those setters last stored in the protected fields.
 */
package com.galrero.contractor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrero.contractor.R;
import com.galrero.contractor.auth.ui.AuthLoginFragment;
import com.galrero.contractor.auth.ui.AuthLoginViewModel;

/**
 * Views are exposed as public final fields, so callers reach them directly instead of searching by
 * id.
 */
public abstract class FragmentAuthLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button forgotPasswordButton;

    @NonNull
    public final Button forgotUsernameButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View rootLayout;

    @NonNull
    public final RelativeLayout serialEntryLayout;

    @NonNull
    public final TextView signUpTextView;

    @NonNull
    public final TextInputEditText usernameEditText;

    /**
     * Stays null until setFragment runs; the concrete binding reads it for editor action
     * listeners.
     */
    protected AuthLoginFragment mFragment;

    /**
     * Stays null until setViewModel runs; the concrete binding reads it for credentials,
     * fingerprint icon visibility and click handling.
     */
    protected AuthLoginViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; each view argument is stored once in its
     * final field and cannot be replaced afterwards.
     */
    protected FragmentAuthLoginBinding(@Nullable DataBindingComponent _bindingComponent, @Nullable View _root, int _localFieldCount,
            Button forgotPasswordButton, Button forgotUsernameButton, Button loginButton, ImageView logoImageView,
            TextInputEditText passwordEditText, ProgressBar progressBar, View rootLayout,
            RelativeLayout serialEntryLayout, TextView signUpTextView, TextInputEditText usernameEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgotPasswordButton = forgotPasswordButton;
        this.forgotUsernameButton = forgotUsernameButton;
        this.loginButton = loginButton;
        this.logoImageView = logoImageView;
        this.passwordEditText = passwordEditText;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.serialEntryLayout = serialEntryLayout;
        this.signUpTextView = signUpTextView;
        this.usernameEditText = usernameEditText;
    }

    @Nullable
    public AuthLoginFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public AuthLoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so views update
     * on the next binding pass rather than at once.
     */
    public abstract void setFragment(@Nullable AuthLoginFragment fragment);

    /**
     * As with setFragment, the view model only reaches the views on the next binding pass.
     */
    public abstract void setViewModel(@Nullable AuthLoginViewModel viewModel);

    @NonNull
    public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Shortcut that adds the default component; the attach flag keeps its LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload below, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthLoginBinding bind(@NonNull View view) {
        // Shortcut for binding a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id fixes which layout is inflated; the result is cast to this abstract type.
        return DataBindingUtil.<FragmentAuthLoginBinding>inflate(inflater, R.layout.fragment_auth_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the root view
        // to a hierarchy itself.
        return DataBindingUtil.<FragmentAuthLoginBinding>inflate(inflater, R.layout.fragment_auth_login, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAuthLoginBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's static bind with this layout id and casts the result to this
        // type.
        return (FragmentAuthLoginBinding)bind(bindingComponent, view, R.layout.fragment_auth_login);
    }
}
