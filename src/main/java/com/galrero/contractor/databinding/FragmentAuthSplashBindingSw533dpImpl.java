/*
 * Binds the smallest-width-533dp auth splash layout to an AuthSplashViewModel. It uses the same
 * 11-slot view mapping and the same two click callbacks that are routed by source id. A model
 * assignment through setVm, or a field-0 change from the model, sets bit 0x1 of mDirtyFlags.
 * invalidateAll sets bit 0x2, and both request a rebind. On the next pass executeBindings
 * snapshots and clears the flags, attaches the listeners only for a full invalidate, and pushes
 * three visibilities from the model: sign-in button, guest button and progress bar.
 */
package com.galrero.contractor.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrero.contractor.R;

public class FragmentAuthSplashBindingSw533dpImpl extends FragmentAuthSplashBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns views found only by their id to slots 4 through 10. Slots 0 through 3 are the views
     * whose tags the constructor later clears.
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
     * These are created once per binding. mCallback6 reports source id 2 (guest) and mCallback7
     * reports source id 1 (sign-in) to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentAuthSplashBindingSw533dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10, the largest index mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentAuthSplashBindingSw533dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass views by slot: 1 is sign-in, 2 is guest, 3 is the progress bar and 4 the
        // root layout. The 1 after root is the number of observed objects, and it matches slot 0
        // used by setVm.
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
        // Clears the marker tags now that the views have been collected.
        this.authGuestButton.setTag(null);
        this.authSignIn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Schedules the first pass. It binds listeners and visibilities even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial all-ones value with just the invalidate bit. The model bit
            // stays clear until setVm runs.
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
        // Variable id 7 is the only one accepted; other ids return false.
        if (7 == variableId) {
            setVm((com.galrero.contractor.auth.ui.AuthSplashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.galrero.contractor.auth.ui.AuthSplashViewModel Vm) {
        // Observing the model in slot 0 is what makes its change events reach onFieldChange with
        // localFieldId 0.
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
        // Only field id 0 flags the model. Other field ids return false, which leaves the binding
        // without a rebind request.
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
            // The flags are swapped out under the lock, so changes marked while views update are
            // kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmAuthSignInVisibility = 0;
        int vmAuthGuestButtonVisibility = 0;
        int vmProgressBarVisibility = 0;
        com.galrero.contractor.auth.ui.AuthSplashViewModel vm = mVm;

        // Bit 0x1 or 0x2 causes the model to be read. If setVm(null) was called, the flags are 0x1
        // and all three visibilities fall back to 0, View.VISIBLE.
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
        // The listeners are bound once per full invalidate. The clicks reach whatever model mVm
        // holds at that moment, so swapping models needs no listener update.
        if ((dirtyFlags & 0x2L) != 0) {

            this.authGuestButton.setOnClickListener(mCallback6);
            this.authSignIn.setOnClickListener(mCallback7);
        }
        // All three views get their visibility from the model whenever either flag bit is set.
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


        // mCallback7 sends source id 1 for sign-in, and mCallback6 sends source id 2 for guest.
        switch (sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // With no model assigned, the click is dropped.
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
            // Unknown source ids fall through with no effect.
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
