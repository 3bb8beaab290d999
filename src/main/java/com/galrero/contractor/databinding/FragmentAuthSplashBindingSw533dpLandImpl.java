/*
 * Binds the smallest-width-533dp landscape auth splash layout to an AuthSplashViewModel. The
 * constructor collects 11 views, hands them to the base class and creates two click callbacks
 * keyed by source id. setVm and field-0 model changes set bit 0x1 of mDirtyFlags. invalidateAll
 * sets bit 0x2, and both paths request a rebind. executeBindings clears the flags under lock,
 * attaches the click listeners after a full invalidate, and sets the sign-in, guest and
 * progress-bar visibilities from the model.
 */
package com.galrero.contractor.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrero.contractor.R;

public class FragmentAuthSplashBindingSw533dpLandImpl extends FragmentAuthSplashBinding implements OnClickListener.Listener {

    /**
     * No layouts are included, so null is passed for them to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views known only by id are placed in slots 4 to 10. The tagged views occupy slots 0 to 3 and
     * have their tags cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 4);
        sViewsWithIds.put(R.id.container_layout, 5);
        sViewsWithIds.put(com.ruud.contractor.R.id.banner_image_view, 6);
        sViewsWithIds.put(com.ruud.contractor.R.id.divider_layout, 7);
        sViewsWithIds.put(com.ruud.contractor.R.id.bottom_gradient_layout, 8);
        sViewsWithIds.put(com.ruud.contractor.R.id.equipment_image_view, 9);
        sViewsWithIds.put(com.ruud.contractor.R.id.button_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * These are built once in the constructor. Source id 2 (mCallback6, guest) and source id 1
     * (mCallback7, sign-in) select the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentAuthSplashBindingSw533dpLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one more than slot 10, the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentAuthSplashBindingSw533dpLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are handed over by slot: sign-in at 1, guest at 2, progress bar at 3 and root
        // layout at 4. The 1 that follows root is the observed-object count, covering slot 0
        // registered in setVm.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (com.galrero.contractor.views.ProgressBar) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
        );
        // Tags are dropped after mapping, since they only served to locate the views.
        this.authGuestButton.setTag(null);
        this.authSignIn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Triggers the first bind. Bit 0x2 alone is enough to set listeners and visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting all-ones value. After construction only the invalidate bit is
            // pending, and setVm adds the model bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 maps to the model; everything else reports false.
        if (7 == variableId) {
            setVm((com.galrero.contractor.auth.ui.AuthSplashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.galrero.contractor.auth.ui.AuthSplashViewModel Vm) {
        // Registration in slot 0 must happen for model change events to come back through
        // onFieldChange as localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.galrero.contractor.auth.ui.AuthSplashViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(com.galrero.contractor.auth.ui.AuthSplashViewModel Vm, int fieldId) {
        // Field id 0 is the only change that dirties the model. Anything else returns false and no
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps any flag set mid-pass for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmAuthSignInVisibility = 0;
        int vmAuthGuestButtonVisibility = 0;
        int vmProgressBarVisibility = 0;
        com.galrero.contractor.auth.ui.AuthSplashViewModel vm = mVm;

        // The model is read if either bit is set. For example, flags 0x2 with vm null give 0x2 &
        // 0x3 = 2, so all three visibilities stay at 0, View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {


                if (vm != null) {
                    // read vm.authSignInVisibility
                    vmAuthSignInVisibility = vm.getAuthSignInVisibility();
                    // read vm.authGuestButtonVisibility
                    vmAuthGuestButtonVisibility = vm.getAuthGuestButtonVisibility();
                    // read vm.progressBarVisibility
                    vmProgressBarVisibility = vm.getProgressBarVisibility();
                }
        }
        // Listeners only need binding on a full invalidate, because the click handler fetches mVm
        // each time it runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.authGuestButton.setOnClickListener(mCallback6);
            this.authSignIn.setOnClickListener(mCallback7);
        }
        // Sign-in, guest and progress-bar visibilities are all refreshed together from the values
        // read above.
        if ((dirtyFlags & 0x3L) != 0) {

            this.authGuestButton.setVisibility(vmAuthGuestButtonVisibility);
            this.authSignIn.setVisibility(vmAuthSignInVisibility);
            this.progressBar.setVisibility(vmProgressBarVisibility);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.galrero.contractor.auth.ui.AuthSplashViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        // Source id 1 belongs to the sign-in listener mCallback7, and 2 to the guest listener
        // mCallback6.
        switch (sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // If no model has been set, the click has no effect.
                if (vmJavaLangObjectNull) {
                    // vm.signIn()
                    vm.signIn();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.continueAsGuest()
                    vm.continueAsGuest();
                }
                break;
            }
            // Source ids other than 1 and 2 do nothing.
            default: {
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
