/*
 * Connects the login screen's views to a fragment and a login view model. The constructor finds
 * the views, creates five click callbacks and calls invalidateAll. Setting the fragment or the
 * view model sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the object lock and refreshes only the views that depend on them. Data
 * flows back through two inverse listeners, which copy typed username and password text into the
 * view model's credentials, while clicks arrive at _internalCallbackOnClick and are forwarded to
 * view model methods.
 */
package com.galrero.contractor.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrero.contractor.R;

/**
 * Implementing OnClickListener.Listener lets each wrapped click listener hand a numeric source id
 * back to this object instead of needing its own class.
 */
public class FragmentAuthLoginBindingLandImpl extends FragmentAuthLoginBinding implements OnClickListener.Listener {

    /**
     * Null here because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get a fixed slot in the bindings array
        // from this table, so the logo lands in bindings[8], the serial entry layout in
        // bindings[9] and the progress bar in bindings[10].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_image_view, 8);
        sViewsWithIds.put(R.id.serial_entry_layout, 9);
        sViewsWithIds.put(com.ruud.contractor.R.id.progress_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageButton fingerprintImageButton;
    /**
     * Each click listener field wraps this object with the source id it reports, and the ids are
     * set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener forgotUsernameClickListener;
    @Nullable
    private final android.view.View.OnClickListener signUpClickListener;
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @Nullable
    private final android.view.View.OnClickListener fingerprintClickListener;
    @Nullable
    private final android.view.View.OnClickListener forgotPasswordClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authCredentials.password
            //         is viewModel.authCredentials.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;
            // viewModel.authCredentials
            com.galrero.contractor.auth.ui.AuthCredentials viewModelAuthCredentials = null;
            // viewModel.authCredentials != null
            boolean viewModelAuthCredentialsJavaLangObjectNull = false;



            // The view model and its credentials are read at the moment of the edit. If either is
            // null the typed text is not stored anywhere and stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAuthCredentials = viewModel.getAuthCredentials();

                viewModelAuthCredentialsJavaLangObjectNull = (viewModelAuthCredentials) != (null);
                if (viewModelAuthCredentialsJavaLangObjectNull) {




                    viewModelAuthCredentials.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as the password listener, but for the username field and setUsername.
     */
    private android.databinding.InverseBindingListener usernameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authCredentials.username
            //         is viewModel.authCredentials.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(usernameEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;
            // viewModel.authCredentials
            com.galrero.contractor.auth.ui.AuthCredentials viewModelAuthCredentials = null;
            // viewModel.authCredentials != null
            boolean viewModelAuthCredentialsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAuthCredentials = viewModel.getAuthCredentials();

                viewModelAuthCredentialsJavaLangObjectNull = (viewModelAuthCredentials) != (null);
                if (viewModelAuthCredentialsJavaLangObjectNull) {




                    viewModelAuthCredentials.setUsername(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentAuthLoginBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 11 slots, indices 0 to 10,
        // from the layout's view tags and sViewsWithIds, and the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAuthLoginBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            );
        // Clearing each bound view's tag removes the marker the layout used to find it, so the
        // view's tag is free again after mapping.
        this.forgotPasswordButton.setTag(null);
        this.forgotUsernameButton.setTag(null);
        this.loginButton.setTag(null);
        // The fingerprint button at bindings[6] is not among the views passed to the base
        // constructor, so this class holds it in its own field.
        this.fingerprintImageButton = (android.widget.ImageButton) bindings[6];
        this.fingerprintImageButton.setTag(null);
        this.passwordEditText.setTag(null);
        this.rootLayout.setTag(null);
        this.signUpTextView.setTag(null);
        this.usernameEditText.setTag(null);
        setRootTag(root);
        // listeners
        forgotUsernameClickListener = new OnClickListener(this, 1);
        signUpClickListener = new OnClickListener(this, 5);
        loginClickListener = new OnClickListener(this, 3);
        fingerprintClickListener = new OnClickListener(this, 4);
        forgotPasswordClickListener = new OnClickListener(this, 2);
        // invalidateAll runs after the listener fields are assigned, so the first binding pass
        // installs real listeners rather than nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced by 0x4 alone. That
                // value still passes both the 0x5 and the 0x6 masks in executeBindings, so every
                // view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed. Reading under the same lock as the writers avoids
            // seeing a half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable ids 3 and 6 must match those used by notifyPropertyChanged in the two
        // setters.
        boolean variableSet = true;
        // 3: fragment, 6: viewModel
        if (3 == variableId) {
            // The cast throws ClassCastException if a caller passes an object of the wrong type
            // for id 3, and the same holds for id 6 below.
            setFragment((com.galrero.contractor.auth.ui.AuthLoginFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.galrero.contractor.auth.ui.AuthLoginViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id, and
            // nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrero.contractor.auth.ui.AuthLoginFragment Fragment) {
        // The new value is stored before the dirty bit is set, so a pass triggered by
        // requestRebind reads the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment, which drives only the two editor action listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrero.contractor.auth.ui.AuthLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model, which drives the credential text and the fingerprint
            // button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * This always returns false because the binding registers no observable fields, so changes
     * inside the view model never trigger a rebind by themselves. Only calling setViewModel again
     * refreshes the views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter that runs during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fingerprintViewModelVisiblity
        int fingerprintViewModelVisiblity = 0;
        // viewModel
        com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;
        // viewModelAuthCredentialsPassword
        java.lang.String viewModelAuthCredentialsPassword = null;
        // fragmentUsernameOnEditorActionListenerAndViewFragmentPasswordOnEditorActionListener
        android.widget.TextView.OnEditorActionListener fragmentUsernameOnEditorActionListenerAndViewFragmentPasswordOnEditorActionListener = null;
        // fragmentPasswordOnEditorActionListener
        android.widget.TextView.OnEditorActionListener fragmentPasswordOnEditorActionListener = null;
        // viewModelAuthCredentials
        com.galrero.contractor.auth.ui.AuthCredentials viewModelAuthCredentials = null;
        // viewModelAuthCredentialsUsername
        java.lang.String viewModelAuthCredentialsUsername = null;
        // fragment
        com.galrero.contractor.auth.ui.AuthLoginFragment fragment = mFragment;
        // fragmentUsernameOnEditorActionListener
        android.widget.TextView.OnEditorActionListener fragmentUsernameOnEditorActionListener = null;

        // The mask 0x5 covers the fragment bit and the initial-setup bit. On the first pass, with
        // flags 0x4 and no fragment yet, both editor listeners stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (fragment != null) {
                    // read fragment.usernameOnEditorActionListener
                    fragmentUsernameOnEditorActionListener = fragment.getUsernameOnEditorActionListener();
                    // read fragment.passwordOnEditorActionListener
                    fragmentPasswordOnEditorActionListener = fragment.getPasswordOnEditorActionListener();
                }

                // batch finished
                fragmentUsernameOnEditorActionListenerAndViewFragmentPasswordOnEditorActionListener = fragmentUsernameOnEditorActionListener;
        }
        // The mask 0x6 covers the view-model bit and the initial-setup bit. With a null view
        // model, the visibility stays 0 and both texts stay null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authCredentials
                    viewModelAuthCredentials = viewModel.getAuthCredentials();
                    // read viewModel.fingerprintIconVisibility
                    fingerprintViewModelVisiblity = viewModel.getFingerprintIconVisibility();
                }


                // The credentials are checked separately because the view model can be present
                // while getAuthCredentials returns null.
                if (viewModelAuthCredentials != null) {
                    // read viewModel.authCredentials.password
                    viewModelAuthCredentialsPassword = viewModelAuthCredentials.getPassword();
                    // read viewModel.authCredentials.username
                    viewModelAuthCredentialsUsername = viewModelAuthCredentials.getUsername();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // This block runs only when bit 0x4 is set, that is after invalidateAll. The listeners
            // are fixed objects, so there is no need to reinstall them each time the fragment or
            // view model changes.
            this.forgotPasswordButton.setOnClickListener(forgotPasswordClickListener);
            this.forgotUsernameButton.setOnClickListener(forgotUsernameClickListener);
            this.loginButton.setOnClickListener(loginClickListener);
            this.fingerprintImageButton.setOnClickListener(fingerprintClickListener);
            // Only the last argument, the inverse listener, is given, so the watcher does nothing
            // before or during a change and reports to the view model after it.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            this.signUpTextView.setOnClickListener(signUpClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When no view model is set, the value passed is 0, which is View.VISIBLE, so the
            // button shows by default.
            this.fingerprintImageButton.setVisibility(fingerprintViewModelVisiblity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelAuthCredentialsPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameEditText, viewModelAuthCredentialsUsername);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener from a missing fragment is passed through as is to the app's own
            // adapter.
            com.galrero.contractor.binding.BindingAdaptersKt.setOnEditorActionListener(this.passwordEditText, fragmentPasswordOnEditorActionListener);
            com.galrero.contractor.binding.BindingAdaptersKt.setOnEditorActionListener(this.usernameEditText, fragmentUsernameOnEditorActionListenerAndViewFragmentPasswordOnEditorActionListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The source ids match those given to the listeners in the constructor: 1 is
        // forgot-username, 2 is forgot-password, 3 is login, 4 is fingerprint and 5 is sign-up.
        switch(sourceId) {
            case 1: {
                // The view model is read once into a local, and a click made while it is null is
                // dropped silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onForgotUsernameClicked()
                    viewModel.onForgotUsernameClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onForgotPasswordClicked()
                    viewModel.onForgotPasswordClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onLoginClicked()
                    viewModel.onLoginClicked();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onFingerprintLoginClicked()
                    viewModel.onFingerprintLoginClicked();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onSignUpClicked()
                    viewModel.onSignUpClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
