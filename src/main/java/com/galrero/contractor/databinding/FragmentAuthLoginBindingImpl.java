/*
 * Connects the login layout to an AuthLoginViewModel and an AuthLoginFragment through bit flags in
 * mDirtyFlags. The constructor maps twelve view slots from the root, wraps five clickable views in
 * OnClickListener objects that carry source ids 1 to 5, and then invalidates everything.
 * setFragment and setViewModel each set their own flag bit and request a rebind. executeBindings
 * takes the flags and clears them under a lock, then applies only the groups whose bits are set.
 * The two inverse listeners carry typed text back into the view model's credentials.
 * _internalCallbackOnClick sends each click id to one view model method.
 */
package com.galrero.contractor.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galrero.contractor.R;
import com.galrero.contractor.auth.ui.AuthCredentials;
import com.galrero.contractor.auth.ui.AuthLoginViewModel;

public class FragmentAuthLoginBindingImpl extends FragmentAuthLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 8 to 11 are views found by id
        // only; slots 0 to 7 are views that carry bindings. The slot numbers must match the
        // indices the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 8);
        sViewsWithIds.put(R.id.logo_image_view, 9);
        sViewsWithIds.put(R.id.serial_entry_layout, 10);
        sViewsWithIds.put(com.ruud.contractor.R.id.progress_bar, 11);
    }

    /**
     * Runs whenever the password field's text changes and writes the text into
     * viewModel.authCredentials.password. mViewModel is read into a local once, so the null checks
     * and the write use the same object. If the view model or its credentials are null, the typed
     * text is not stored anywhere.
     */
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authCredentials.password
            //         is viewModel.authCredentials.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // viewModel
            AuthLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authCredentials
            AuthCredentials viewModelAuthCredentials = null;
            // viewModel.authCredentials != null
            boolean viewModelAuthCredentialsJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAuthCredentials = viewModel.getAuthCredentials();
                // viewModel.authCredentials != null
                viewModelAuthCredentialsJavaLangObjectNull = (viewModelAuthCredentials) != (null);
                if (viewModelAuthCredentialsJavaLangObjectNull) {




                    viewModelAuthCredentials.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the password listener, but for the username field and setUsername. Both listeners
     * are attached only during the initial binding pass.
     */
    private InverseBindingListener usernameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authCredentials.username
            //         is viewModel.authCredentials.setUsername((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameEditText);
            // localize variables for thread safety
            // viewModel
            AuthLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authCredentials != null
            boolean viewModelAuthCredentialsJavaLangObjectNull = false;
            // viewModel.authCredentials
            AuthCredentials viewModelAuthCredentials = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAuthCredentials = viewModel.getAuthCredentials();
                // viewModel.authCredentials != null
                viewModelAuthCredentialsJavaLangObjectNull = (viewModelAuthCredentials) != (null);
                if (viewModelAuthCredentialsJavaLangObjectNull) {


                    viewModelAuthCredentials.setUsername(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag bits: 0x1 fragment, 0x2 viewModel, 0x4 initial binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Fingerprint login button: its visibility comes from the view model, and its clicks arrive as
     * source id 4.
     */
    @NonNull
    private final android.widget.ImageButton mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Each callback field wraps a source id: mCallback4 through mCallback8 carry ids 1 through 5.
     * The ids are forgot username, forgot password, login, fingerprint and sign-up, in that order.
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * mapBindings fills a 12-slot array from the root using sViewsWithIds. The superclass receives
     * 0 observed local fields, so no observable is registered.
     */
    public FragmentAuthLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAuthLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the base constructor: forgotPassword 4, forgotUsername 2, login 5,
        // logo 9, password 3, progressBar 11, rootLayout 8, serialEntry 10, signUp 7, username 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            );
        // Clears the tags on the bound views once they are mapped. setRootTag then records this
        // binding on the root so it can be found from that view.
        this.forgotPasswordButton.setTag(null);
        this.forgotUsernameButton.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.passwordEditText.setTag(null);
        this.signUpTextView.setTag(null);
        this.usernameEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        // Forces a first pass, which attaches the click listeners and text watchers and reads the
        // initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x4 is inside both masks 0x5 and 0x6, this
                // single bit still refreshes the fragment group, the view model group and the
                // one-time wiring.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 3 maps to fragment and 6 to viewModel. Any other id returns false to report
        // that this layout has no such variable. A value of the wrong type for id 3 or 6 fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        // 3: fragment, 6: viewModel
        if (3 == variableId) {
            setFragment((com.galrero.contractor.auth.ui.AuthLoginFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.galrero.contractor.auth.ui.AuthLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.galrero.contractor.auth.ui.AuthLoginFragment Fragment) {
        // Example: with flags at 0, this sets 0x1. The next pass then matches only the 0x5 checks,
        // so the editor action listeners are re-read while text and icon visibility are left
        // alone.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galrero.contractor.auth.ui.AuthLoginViewModel ViewModel) {
        // Example: with flags at 0, this sets 0x2. The next pass then matches only the 0x6 checks
        // and re-applies credentials text and icon visibility.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever counts as a field change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock. A setter that runs during this pass sets
        // fresh bits and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelAuthCredentialsPassword
        java.lang.String currentViewModelAuthCredentialsPassword = null;
        // field currentViewModelAuthCredentials
        com.galrero.contractor.auth.ui.AuthCredentials currentViewModelAuthCredentials = null;
        // field currentViewModelAuthCredentialsUsername
        java.lang.String currentViewModelAuthCredentialsUsername = null;
        // field currentViewModelFingerprintIconVisibility
        int currentViewModelFingerprintIconVisibility = 0;
        // field currentFragmentPasswordEditorActionLi
        android.widget.TextView.OnEditorActionListener currentFragmentPasswordEditorActionLi = null;
        // field currentFragmentUsernameEditorActionLis
        android.widget.TextView.OnEditorActionListener currentFragmentUsernameEditorActionLis = null;
        // field fragment
        com.galrero.contractor.auth.ui.AuthLoginFragment fragment = mFragment;
        // field viewModel
        com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;

        // Runs for a new fragment or the initial pass. A null fragment leaves both editor action
        // listeners null, and null is what gets passed on below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (fragment != null) {
                    // read fragment.passwordEditorActionListener
                    currentFragmentPasswordEditorActionLi = fragment.getPasswordOnEditorActionListener();
                    // read fragment.usernameEditorActionListener
                    currentFragmentUsernameEditorActionLis = fragment.getUsernameOnEditorActionListener();
                }
        }
        // Runs for a new view model or the initial pass. A null view model leaves visibility at 0,
        // which equals View.VISIBLE, and leaves the credentials null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.authCredentials
                    currentViewModelAuthCredentials = viewModel.getAuthCredentials();
                    // read viewModel.fingerprintIconVisibility
                    currentViewModelFingerprintIconVisibility = viewModel.getFingerprintIconVisibility();
                }


                // Null credentials leave both strings null, so setText below receives null for
                // both fields.
                if (currentViewModelAuthCredentials != null) {
                    // read viewModel.authCredentials.password
                    currentViewModelAuthCredentialsPassword = currentViewModelAuthCredentials.getPassword();
                    // read viewModel.authCredentials.username
                    currentViewModelAuthCredentialsUsername = currentViewModelAuthCredentials.getUsername();
                }
        }
        // Runs only when bit 0x4 is set, so listeners and text watchers are attached once and not
        // again on ordinary setter changes. Each text watcher forwards edits to its inverse
        // listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.forgotPasswordButton.setOnClickListener(mCallback5);
            this.forgotUsernameButton.setOnClickListener(mCallback4);
            this.loginButton.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            this.signUpTextView.setOnClickListener(mCallback8);
            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, usernameEditTextandroidTextAttrChanged);
        }
        // Pushes the view model's state into the views: fingerprint button visibility, then the
        // password and username text.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView6.setVisibility(currentViewModelFingerprintIconVisibility);
            TextViewBindingAdapter.setText(this.passwordEditText, currentViewModelAuthCredentialsPassword);
            TextViewBindingAdapter.setText(this.usernameEditText, currentViewModelAuthCredentialsUsername);
        }
        // Hands the fragment's editor action listeners to the project's BindingAdaptersKt helper
        // for each text field.
        if ((dirtyFlags & 0x5L) != 0) {

            com.galrero.contractor.binding.BindingAdaptersKt.setOnEditorActionListener(this.passwordEditText, currentFragmentPasswordEditorActionLi);
            com.galrero.contractor.binding.BindingAdaptersKt.setOnEditorActionListener(this.usernameEditText, currentFragmentUsernameEditorActionLis);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor. mViewModel is read
     * once, and every case does nothing when it is null, so clicks before setViewModel are
     * dropped. An id outside 1 to 5 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Forgot-username button, wrapped by mCallback4.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onForgotUsernameClicked();
                }
                break;
            }
            // Forgot-password button, wrapped by mCallback5.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onForgotPasswordClicked();
                }
                break;
            }
            // Login button, wrapped by mCallback6.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLoginClicked();
                }
                break;
            }
            // Fingerprint ImageButton in slot 6, wrapped by mCallback7.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFingerprintLoginClicked();
                }
                break;
            }
            // Sign-up text view, wrapped by mCallback8.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignUpClicked();
                }
                break;
            }
        }
    }
}
