/*
 * Binds the landscape auth splash layout to an AuthSplashViewModel. The constructor maps the
 * layout's views into an 11-slot array and hands them to the base binding. It also wires two click
 * callbacks that come back through _internalCallbackOnClick. setVm, or a field-0 change reported
 * by the model, sets bit 0x1 in mDirtyFlags; invalidateAll sets bit 0x2. Each of these then
 * requests a rebind. executeBindings takes and clears the flags under the object lock. It attaches
 * the click listeners on a full invalidate and copies the guest-button and progress-bar
 * visibilities from the model.
 */
package com.galrero.contractor.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrero.contractor.R;

public class FragmentAuthSplashBindingLandImpl extends FragmentAuthSplashBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found only by id to fixed slots 4 to 10 of the bindings array. Slots 0
     * to 3 hold the views whose tags the constructor clears.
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
     * Both listeners are created once in the constructor. Each carries a source id, 2 for the
     * guest button and 1 for sign-in, which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentAuthSplashBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 is the highest slot used, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentAuthSplashBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives views by slot: 2 is the guest button, 1 the sign-in
        // button, 3 the progress bar and 4 the root layout. The leading 1 is the count of observed
        // objects, matching the single registration slot that setVm uses.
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
        // Tags are cleared once the views are mapped, so they no longer read as binding markers.
        this.authGuestButton.setTag(null);
        this.authSignIn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Forces a first bind pass, which runs even with no model because bit 0x2 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value, so after construction only the invalidate bit
            // is pending. The model bit waits for setVm.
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
        // Only variable id 7 is handled; any other id returns false and changes nothing.
        if (7 == variableId) {
            setVm((com.galrero.contractor.auth.ui.AuthSplashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.galrero.contractor.auth.ui.AuthSplashViewModel Vm) {
        // Registers the model in observer slot 0 before storing it. Later change notifications
        // then arrive in onFieldChange with localFieldId 0.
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
        // Only field id 0 marks the model dirty. Any other field id returns false, so no rebind is
        // requested.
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
            // Reading and zeroing the flags together under the lock keeps a change flagged during
            // the view updates for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmAuthGuestButtonVisibility = 0;
        int vmProgressBarVisibility = 0;
        com.galrero.contractor.auth.ui.AuthSplashViewModel vm = mVm;

        // Either bit triggers a model read. Right after construction the flags are 0x2, and 0x2 &
        // 0x3 is 2. With vm null, both visibilities stay 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {


                if (vm != null) {
                    // read vm.authGuestButtonVisibility
                    vmAuthGuestButtonVisibility = vm.getAuthGuestButtonVisibility();
                    // read vm.progressBarVisibility
                    vmProgressBarVisibility = vm.getProgressBarVisibility();
                }
        }
        // Listeners are attached only on a full invalidate. They need no rebind when the model
        // changes, because the click handler reads mVm at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.authGuestButton.setOnClickListener(mCallback6);
            this.authSignIn.setOnClickListener(mCallback7);
        }
        // Here only the guest button and progress bar take their visibility from the model. The
        // sign-in button keeps whatever visibility it already has.
        if ((dirtyFlags & 0x3L) != 0) {

            this.authGuestButton.setVisibility(vmAuthGuestButtonVisibility);
            this.progressBar.setVisibility(vmProgressBarVisibility);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.galrero.contractor.auth.ui.AuthSplashViewModel vm = mVm;


        // Source id 1 comes from mCallback7 on the sign-in button, and 2 from mCallback6 on the
        // guest button.
        switch (sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // A click while no model is set does nothing.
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
            // Any other source id is ignored.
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
