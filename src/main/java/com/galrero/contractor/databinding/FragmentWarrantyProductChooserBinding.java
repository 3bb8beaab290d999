/*
 * Keeps the warranty product chooser's installation-date text in step with its view model and
 * passes taps on that text to the model. The constructor maps the layout's views, creates one
 * click listener and marks a full rebind. setVm registers the vm for change notices and sets a
 * dirty bit. executeBindings, scheduled through requestRebind, reads the date and writes it to the
 * text view. The bits in mDirtyFlags are the shared state: 0x1 means the vm changed and 0x2 means
 * a full rebind, which is the only case that attaches the click listener. Every static inflate and
 * bind path ends in the constructor.
 */
package com.galrero.contractor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds fragment_warranty_product_chooser to a WarrantyProductChooserViewModel: the installation
 * date text, whose click opens the date picker. The products list is found by id.
 */
public class FragmentWarrantyProductChooserBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts here, so mapBindings has none to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the recycler view, which has an id but no binding expression, at slot 2 of the
        // array mapBindings fills; the constructor reads it back from bindings[2].
        sViewsWithIds.put(com.galrero.contractor.R.id.productsRecyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView productsRecyclerView;
    // variables
    @Nullable
    private com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserViewModel mVm;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback13;

    /**
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWarrantyProductChooserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The vm is the one observed local field; its notifyChange after a date is picked rebinds.
        super(bindingComponent, root, 1);
        // Walks the root's tree once and returns 3 views: slots 0 and 1 come from binding tags in
        // the layout, slot 2 from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared once the view is mapped; setRootTag below lets
        // DataBindingUtil find this binding from the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.productsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass, so the listener is attached and the text set even if setVm
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x2 alone already makes executeBindings refresh the
                // text, because that step tests 0x3.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of binding at once, so several changes before the pass
        // fold into one.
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
        // 7 is the id this binding accepts for the vm; any other id returns false, so callers can
        // tell that the variable is not in this layout.
        if (7 == variableId) {
            setVm((com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserViewModel Vm) {
        // Moves the change listener from the old vm to the new one as local field 0; a null vm
        // only removes it. Without this, onFieldChange would never hear of vm changes.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // ORed so a pending 0x2 survives; a setVm that runs before the first pass still leaves
            // the listener to be attached.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property changed, before the pass is queued.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vm registered in setVm; a true return makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserViewModel Vm, int fieldId) {
        // fieldId 0 is the notice for all properties at once, as sent by notifyChange; a notice
        // for one named property returns false and is ignored.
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
        // Reads and clears the flags under the lock, so a change that lands mid-pass sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmProductInstallationDate = null;
        com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserViewModel vm = mVm;

        // Example: setVm on a bound screen leaves the flags at 0x1; 0x1 & 0x3 is nonzero, so the
        // date is reread, while 0x1 & 0x2 is zero, so the listener is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (vm != null) {
                        // read vm.productInstallationDate
                        vmProductInstallationDate = vm.getProductInstallationDate();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
        }
        // With a null vm the date stays null and setText clears the text shown.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmProductInstallationDate);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserViewModel vm = mVm;
        // A click while vm is null does nothing.
        if ((vm) != (null)) {
            // sourceId is not checked because this binding creates only one listener, with id 1.
            vm.productInstallationDateClicked();
        }
    }
    @NonNull
    public static FragmentWarrantyProductChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWarrantyProductChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root and has DataBindingUtil build the binding for this layout.
        return android.databinding.DataBindingUtil.<FragmentWarrantyProductChooserBinding>inflate(inflater, com.galrero.contractor.R.layout.fragment_warranty_product_chooser, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWarrantyProductChooserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWarrantyProductChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root.
        return bind(inflater.inflate(com.galrero.contractor.R.layout.fragment_warranty_product_chooser, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWarrantyProductChooserBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWarrantyProductChooserBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, including the root of a
        // different layout, is refused with a RuntimeException before any cast.
        if (!"layout/fragment_warranty_product_chooser_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWarrantyProductChooserBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
