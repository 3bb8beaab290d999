/*
 * Connects the login dialog layout to a LoginDialogFragment and an AuthLoginViewModel. Setting
 * either variable marks its dirty bit and requests a rebind. executeBindings then reads the
 * fragment's editor-action listeners, the view model's credentials and its fingerprint icon
 * visibility, and applies them, while a one-time pass wires the five click callbacks and the text
 * watchers. Two inverse listeners carry the typed username and password back into the view model's
 * AuthCredentials, and clicks go through _internalCallbackOnClick to the view model's methods.
 * Neither variable is observed, so only the setters and invalidateAll cause a rebind.
 */
package com.galrero.contractor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrero.contractor.R;

public class DialogLoginBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are looked up by id rather than by tag: the logo goes in slot 8, the serial
        // entry layout in 9 and the progress bar in 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_image_view, 8);
        sViewsWithIds.put(R.id.serial_entry_layout, 9);
        sViewsWithIds.put(com.ruud.contractor.R.id.progress_bar, 10);
    }
    // views
    @NonNull
    public final android.widget.Button forgotPasswordButton;
    @NonNull
    public final android.widget.Button forgotUsernameButton;
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.widget.ImageView logoImageView;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The ImageButton in slot 6 is the fingerprint button: its visibility comes from
     * fingerprintIconVisibility and its clicks call onFingerprintLoginClicked.
     */
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    public final android.support.design.widget.TextInputEditText passwordEditText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout serialEntryLayout;
    @NonNull
    public final android.widget.TextView signUpTextView;
    @NonNull
    public final android.support.design.widget.TextInputEditText usernameEditText;
    // variables
    @Nullable
    private com.galrero.contractor.auth.ui.LoginDialogFragment mFragment;
    /**
     * Read by executeBindings, by the click callbacks and by both inverse listeners at the time
     * each of them runs, so a later setViewModel affects all of them.
     */
    @Nullable
    private com.galrero.contractor.auth.ui.AuthLoginViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback39;
    /**
     * Source ids used by _internalCallbackOnClick: mCallback39 is 1 (forgot username), mCallback40
     * is 2 (forgot password), mCallback41 is 3 (login), mCallback42 is 4 (fingerprint) and
     * mCallback43 is 5 (sign up).
     */
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback41;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the password field's text changes, once setTextWatcher in executeBindings has
        // installed it, and copies the current text into viewModel.authCredentials.
        @Override
        public void onChange() {
            // Inverse of viewModel.authCredentials.password
            //         is viewModel.authCredentials.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // viewModel.authCredentials != null
            boolean viewModelAuthCredentialsJavaLangObjectNull = false;
            // viewModel.authCredentials
            com.galrero.contractor.auth.ui.AuthCredentials viewModelAuthCredentials = null;
            // viewModel
            com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;



            // The flag first holds viewModel != null and is then reused for authCredentials !=
            // null; if either one is null, the typed text is dropped rather than stored.
            viewModelAuthCredentialsJavaLangObjectNull = (viewModel) != (null);
            if (viewModelAuthCredentialsJavaLangObjectNull) {


                viewModelAuthCredentials = viewModel.getAuthCredentials();

                viewModelAuthCredentialsJavaLangObjectNull = (viewModelAuthCredentials) != (null);
                if (viewModelAuthCredentialsJavaLangObjectNull) {




                    viewModelAuthCredentials.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Username counterpart of the password listener above: it writes through setUsername after the
     * same two null checks.
     */
    private android.databinding.InverseBindingListener usernameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authCredentials.username
            //         is viewModel.authCredentials.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(usernameEditText);
            // viewModel.authCredentials != null
            boolean viewModelAuthCredentialsJavaLangObjectNull = false;
            // viewModel.authCredentials
            com.galrero.contractor.auth.ui.AuthCredentials viewModelAuthCredentials = null;
            // viewModel
            com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;



            viewModelAuthCredentialsJavaLangObjectNull = (viewModel) != (null);
            if (viewModelAuthCredentialsJavaLangObjectNull) {


                viewModelAuthCredentials = viewModel.getAuthCredentials();

                viewModelAuthCredentialsJavaLangObjectNull = (viewModelAuthCredentials) != (null);
                if (viewModelAuthCredentialsJavaLangObjectNull) {




                    viewModelAuthCredentials.setUsername(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * All ones until the constructor's invalidateAll sets the value to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 11 slots: 0 to 7 come from tagged views and 8 to 10 from the id table; only the
        // tagged views have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.forgotPasswordButton = (android.widget.Button) bindings[4];
        this.forgotPasswordButton.setTag(null);
        this.forgotUsernameButton = (android.widget.Button) bindings[2];
        this.forgotUsernameButton.setTag(null);
        this.loginButton = (android.widget.Button) bindings[5];
        this.loginButton.setTag(null);
        this.logoImageView = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.passwordEditText = (android.support.design.widget.TextInputEditText) bindings[3];
        this.passwordEditText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.serialEntryLayout = (android.widget.RelativeLayout) bindings[9];
        this.signUpTextView = (android.widget.TextView) bindings[7];
        this.signUpTextView.setTag(null);
        this.usernameEditText = (android.support.design.widget.TextInputEditText) bindings[1];
        this.usernameEditText.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback39 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback43 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback40 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Marks the full-pass bit. The first executeBindings therefore wires the listeners and
        // text watchers, and it also runs the fragment and view model blocks, because 0x5 and 0x6
        // both contain 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 selects the fragment and 6 the view model; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setFragment((com.galrero.contractor.auth.ui.LoginDialogFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.galrero.contractor.auth.ui.AuthLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.galrero.contractor.auth.ui.LoginDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 only re-reads the fragment's editor listeners: 0x1 & 0x6 and 0x1 & 0x4 are
            // both 0, so the text fields and the click wiring stay as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that the fragment variable
        // changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.galrero.contractor.auth.ui.LoginDialogFragment getFragment() {
        return mFragment;
    }

    public void setViewModel(@Nullable com.galrero.contractor.auth.ui.AuthLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes only the credential text and the fingerprint visibility; for
            // example, 0x2 & 0x5 is 0, so the editor listeners are not re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.galrero.contractor.auth.ui.AuthLoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered (the constructor passes
        // 0). Edits made inside the view model or its credentials reach the views only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the bits under the lock, so bits set while this pass
            // runs survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when a variable is null: both texts stay null, the fingerprint
        // visibility stays 0 (View.VISIBLE) and both editor listeners stay null.
        java.lang.String authCredentialsPassword = null;
        java.lang.String authCredentialsUsername = null;
        com.galrero.contractor.auth.ui.LoginDialogFragment fragment = mFragment;
        com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;
        android.widget.TextView.OnEditorActionListener handlersOfFragmentGetPasswordOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListenerNull = null;
        int viewModelFingerprintIconVisibility = 0;
        com.galrero.contractor.auth.ui.AuthCredentials viewModelAuthCredentials = null;
        android.widget.TextView.OnEditorActionListener handlersOfFragmentGetUsernameOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListenerNull = null;

        // 0x5 is the fragment bit plus the full-pass bit. Worked case: after setFragment the flags
        // are 0x1, and 0x1 & 0x5 = 0x1, so this block and its twin at the end run while the 0x6
        // and 0x4 blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            if (fragment != null) {
                // read fragment.getPasswordOnEditorActionListener()
                handlersOfFragmentGetPasswordOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListenerNull = fragment.getPasswordOnEditorActionListener();
                // read fragment.getUsernameOnEditorActionListener()
                handlersOfFragmentGetUsernameOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListenerNull = fragment.getUsernameOnEditorActionListener();
            }
        }
        // 0x6 is the view model bit plus the full-pass bit. Credentials are read only through a
        // non-null viewModel, and the username and password only from non-null credentials.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.authCredentials
                viewModelAuthCredentials = viewModel.getAuthCredentials();
                // read viewModel.fingerprintIconVisibility
                viewModelFingerprintIconVisibility = viewModel.getFingerprintIconVisibility();
            }


            if (viewModelAuthCredentials != null) {
                // read viewModel.authCredentials.username
                authCredentialsUsername = viewModelAuthCredentials.getUsername();
                // read viewModel.authCredentials.password
                authCredentialsPassword = viewModelAuthCredentials.getPassword();
            }
        }
        // One-time wiring on a full pass. Clicks reach the view model through
        // _internalCallbackOnClick, and each text watcher carries only its inverse listener, with
        // no before, on or after text callbacks.
        if ((dirtyFlags & 0x4L) != 0) {

            this.forgotPasswordButton.setOnClickListener(mCallback40);
            this.forgotUsernameButton.setOnClickListener(mCallback39);
            this.loginButton.setOnClickListener(mCallback41);
            this.mboundView6.setOnClickListener(mCallback42);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener) passwordEditTextandroidTextAttrChanged);
            this.signUpTextView.setOnClickListener(mCallback43);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener) usernameEditTextandroidTextAttrChanged);
        }
        // Pushes the credentials into the two fields and sets the fingerprint button visibility.
        // TextViewBindingAdapter.setText leaves a field alone when its current text already
        // matches, so rebinding the same credentials does not reset what the user sees.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView6.setVisibility(viewModelFingerprintIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, authCredentialsPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameEditText, authCredentialsUsername);
        }
        // Runs last in the pass; with no fragment set, both editor-action listeners handed to the
        // adapter are null.
        if ((dirtyFlags & 0x5L) != 0) {

            com.galrero.contractor.binding.BindingAdaptersKt.setOnEditorActionListener(this.passwordEditText, handlersOfFragmentGetPasswordOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListenerNull);
            com.galrero.contractor.binding.BindingAdaptersKt.setOnEditorActionListener(this.usernameEditText, handlersOfFragmentGetUsernameOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListenerNull);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel when the click happens; with no view model, the click is
        // ignored.
        boolean viewModelNotNull = false;
        switch(sourceId) {
            case 1: {
                // viewModel
                com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onForgotUsernameClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onForgotPasswordClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onLoginClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onFingerprintLoginClicked();
                }
                break;
            }
            case 5: {
                // viewModel
                com.galrero.contractor.auth.ui.AuthLoginViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onSignUpClicked();
                }
                break;
            }
        }
    }
    @NonNull
    public static DialogLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding; the parent
        // supplies layout parameters and receives the view only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<DialogLoginBinding>inflate(inflater, com.galrero.contractor.R.layout.dialog_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is never attached; bind then checks the root's
        // tag.
        return bind(inflater.inflate(com.galrero.contractor.R.layout.dialog_login, null, false), bindingComponent);
    }
    @NonNull
    public static DialogLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a missing or different tag throws a
        // RuntimeException.
        if (!"layout/dialog_login_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
