/*
 * Ties the warranty registration layout to a WarrantyRegistrationViewModel. The constructor
 * collects the layout's views and builds three click callbacks. Calling setVm, or a whole-object
 * change notification from the observed view model, sets a dirty bit and asks for a rebind;
 * executeBindings later copies the view model's step counts, label and visibilities onto the
 * views. The dirty bits are shared state guarded by synchronizing on this: 0x1 means the view
 * model changed and 0x2 means the one-time listener wiring is still pending. Clicks go through
 * _internalCallbackOnClick, which reads the current view model when the click happens.
 */
package com.galrero.contractor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ruud.contractor.R;

public class ActivityWarrantyRegistrationBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id rather than by binding tag: the toolbar lands in
        // slot 8 and the content area in slot 9 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.warrantyRegistrationToolbar, 8);
        sViewsWithIds.put(com.galrero.contractor.R.id.warrantyContentArea, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 and mboundView2 take their layout weights from stepsRemaining and currentStep,
     * mboundView3 shows the label, 4 to 6 are the add, continue and return buttons, and 7 takes
     * the loading overlay visibility.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.support.v4.widget.Space mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.FrameLayout warrantyContentArea;
    @NonNull
    public final android.support.v7.widget.Toolbar warrantyRegistrationToolbar;
    // variables
    @Nullable
    private com.galrero.contractor.ui.warranty.WarrantyRegistrationViewModel mVm;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback21;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: mCallback20
     * is 1 (add product), mCallback21 is 2 (continue) and mCallback22 is 3 (return).
     */
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;

    /**
     * Starts with every bit set, so the binding already counts as pending; the constructor's
     * invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWarrantyRegistrationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields this binding tracks; slot 0 is the view model
        // registered in setVm.
        super(bindingComponent, root, 1);
        // Fills a 10-slot array: slots 0 to 7 come from tagged views and slots 8 and 9 from the id
        // table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each tagged view has its binding tag cleared once it is captured; the id-matched views
        // in slots 8 and 9 are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v4.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.warrantyContentArea = (android.widget.FrameLayout) bindings[9];
        this.warrantyRegistrationToolbar = (android.support.v7.widget.Toolbar) bindings[8];
        // Stores this binding on the root view, so later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings wires the click listeners and
        // pushes the view model values (all defaults while mVm is still null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the highest flag, and both masks used in executeBindings (0x3 and 0x2)
                // contain it, so this single bit forces a full pass.
                mDirtyFlags = 0x2L;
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
        // 7 is the id this layout uses for its vm variable. Any other id leaves the state
        // unchanged and returns false, so the caller knows the variable was not applied.
        if (7 == variableId) {
            setVm((com.galrero.contractor.ui.warranty.WarrantyRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galrero.contractor.ui.warranty.WarrantyRegistrationViewModel Vm) {
        // Registers the new view model under local field 0 in place of any earlier one, so its
        // change notifications come back through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Sets only bit 0x1: the next pass re-reads the view model but does not reattach click
            // listeners, because 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.galrero.contractor.ui.warranty.WarrantyRegistrationViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galrero.contractor.ui.warranty.WarrantyRegistrationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galrero.contractor.ui.warranty.WarrantyRegistrationViewModel Vm, int fieldId) {
        // Field id 0 is the catch-all notification for the whole object. Notifications for any
        // other field id return false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock, so a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when mVm is null: every int stays 0, which for the visibility
        // values is View.VISIBLE, and the label stays null.
        int returnToProductPageVisibility = 0;
        int stepsRemaining = 0;
        com.galrero.contractor.ui.warranty.WarrantyRegistrationViewModel vm = mVm;
        int addProductVisibility = 0;
        java.lang.String labelText = null;
        int continueButtonVisibility = 0;
        int loadingOverlayVisibility = 0;
        int currentStep = 0;

        // Runs when the view model changed (0x1) or on a full invalidate (0x2). For example, after
        // setVm the flags are 0x1, and 0x1 & 0x3 = 0x1, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (vm != null) {
                        // read vm.returnToProductPageVisibility
                        returnToProductPageVisibility = vm.getReturnToProductPageVisibility();
                        // read vm.stepsRemaining
                        stepsRemaining = vm.getStepsRemaining();
                        // read vm.addProductVisibility
                        addProductVisibility = vm.getAddProductVisibility();
                        // read vm.continueButtonVisibility
                        continueButtonVisibility = vm.getContinueButtonVisibility();
                        // read vm.loadingOverlayVisibility
                        loadingOverlayVisibility = vm.getLoadingOverlayVisibility();
                        // read vm.currentStep
                        currentStep = vm.getCurrentStep();
                        // read vm.labelText
                        labelText = vm.getLabelText();
                    }
        }
        // Both weights go through the project's setLayoutWeight adapter; the four visibilities are
        // applied directly as View constants.
        if ((dirtyFlags & 0x3L) != 0) {

            com.galrero.contractor.binding.BindingAdaptersKt.setLayoutWeight(this.mboundView1, stepsRemaining);
            com.galrero.contractor.binding.BindingAdaptersKt.setLayoutWeight(this.mboundView2, currentStep);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, labelText);
            this.mboundView4.setVisibility(addProductVisibility);
            this.mboundView5.setVisibility(continueButtonVisibility);
            this.mboundView6.setVisibility(returnToProductPageVisibility);
            this.mboundView7.setVisibility(loadingOverlayVisibility);
        }
        // Listeners are attached only on a full pass. They need no re-wiring when the view model
        // changes, because each callback looks up mVm at the moment it is clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView5.setOnClickListener(mCallback21);
            this.mboundView6.setOnClickListener(mCallback22);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads mVm at click time; a click while it is null does nothing.
        boolean vmNotNull = false;
        switch(sourceId) {
            case 1: {
                // vm
                com.galrero.contractor.ui.warranty.WarrantyRegistrationViewModel vm = mVm;
                // vm != null
                vmNotNull = (vm) != (null);
                if (vmNotNull) {


                    vm.addProductPressed();
                }
                break;
            }
            case 2: {
                // vm
                com.galrero.contractor.ui.warranty.WarrantyRegistrationViewModel vm = mVm;
                // vm != null
                vmNotNull = (vm) != (null);
                if (vmNotNull) {


                    vm.continuePressed();
                }
                break;
            }
            case 3: {
                // vm
                com.galrero.contractor.ui.warranty.WarrantyRegistrationViewModel vm = mVm;
                // vm != null
                vmNotNull = (vm) != (null);
                if (vmNotNull) {


                    vm.returnPressed();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityWarrantyRegistrationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWarrantyRegistrationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding; the parent
        // supplies layout parameters and receives the view only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityWarrantyRegistrationBinding>inflate(inflater, com.galrero.contractor.R.layout.activity_warranty_registration, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWarrantyRegistrationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWarrantyRegistrationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the root is never attached to anything.
        return bind(inflater.inflate(com.galrero.contractor.R.layout.activity_warranty_registration, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWarrantyRegistrationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWarrantyRegistrationBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including an untagged
        // one, fails with a RuntimeException.
        if (!"layout/activity_warranty_registration_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWarrantyRegistrationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
