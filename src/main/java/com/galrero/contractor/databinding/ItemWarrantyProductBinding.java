/*
 * Fills one product card in the warranty product list from its view model: image, category, group,
 * model and serial lines, and a points label that can be hidden. setVm registers the model for
 * change notices and sets dirty bit 0x1, and the model's whole-object notice sets the same bit
 * through onFieldChange. invalidateAll sets 0x2. Either bit makes executeBindings reread every
 * value and write all seven view properties, because both steps test 0x3. There are no click
 * listeners, so the two bits lead to the same work.
 */
package com.galrero.contractor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds item_warranty_product to a WarrantyProductViewModel: image, category, group, model and
 * serial number, and the Pro Club points label with its visibility.
 */
public class ItemWarrantyProductBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts and no id map: every view is found by its binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductViewModel mVm;

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2; any nonzero value means a
     * pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemWarrantyProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The vm is the one observed local field, registered as field 0 in setVm.
        super(bindingComponent, root, 1);
        // Seven views, all found by binding tags: the card at 0, the image at 1 and the five text
        // views at 2 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Each binding tag is cleared once mapped; setRootTag then stores this binding on the root
        // for DataBindingUtil.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which with no vm yet writes nulls and a visibility of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, since 0x2 alone already triggers every write.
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
        // Only id 7, the vm, is accepted; any other returns false.
        if (7 == variableId) {
            setVm((com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductViewModel Vm) {
        // Swaps the observer from the old vm to the new one, so this binding stops reacting to the
        // model it showed before; null only unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // ORed so a pending 0x2 from the constructor is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that vm changed, then schedules the pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vm; no other local field exists, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductViewModel Vm, int fieldId) {
        // Only the whole-object notice (fieldId 0) marks the card dirty; a single-property notice
        // returns false and does not rebind.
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
        // Snapshot and clear under the lock, so changes that arrive mid-pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmImageUrl = null;
        java.lang.String vmCategoryName = null;
        java.lang.String vmGroupName = null;
        java.lang.String vmModelNumber = null;
        java.lang.String vmSerialNumber = null;
        java.lang.String vmProClubPoints = null;
        // 0 is View.VISIBLE, so with a null vm the points label stays shown, with no text.
        int vmProClubPointsVisibility = 0;
        // Read once into a local, so every getter in this pass is called on the same vm.
        com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductViewModel vm = mVm;

        // 0x3 covers both bits: a new vm (0x1) or a full rebind (0x2) rereads every value, as
        // there is no bit per property.
        if ((dirtyFlags & 0x3L) != 0) {

                    // Inside this branch the prefixes are always added, so a null model number
                    // shows as "Model: null" by Java string concatenation; with a null vm these
                    // strings stay null and the views are cleared.
                    if (vm != null) {
                        // read vm.imageUrl
                        vmImageUrl = vm.getImageUrl();
                        // read vm.categoryName
                        vmCategoryName = vm.getCategoryName();
                        // read vm.groupName
                        vmGroupName = vm.getGroupName();
                        // "Model: " + vm.modelNumber
                        vmModelNumber = ("Model: ") + (vm.getModelNumber());
                        // "Serial: " + vm.serialNumber
                        vmSerialNumber = ("Serial: ") + (vm.getSerialNumber());
                        // read vm.proClubPoints
                        vmProClubPoints = vm.getProClubPoints();
                        // read vm.proClubPointsVisibility
                        vmProClubPointsVisibility = vm.getProClubPointsVisibility();
                    }
        }
        // Writes all seven view properties together, with the values read above or their null and
        // 0 defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image url goes to the app's setImageSrc adapter, which receives null when there
            // is no vm.
            com.galrero.contractor.binding.BindingAdaptersKt.setImageSrc(this.mboundView1, vmImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmGroupName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmModelNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSerialNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmProClubPoints);
            // Visibility is applied after the text, from the int the vm returns; for example
            // View.GONE (8) hides the label whatever it says.
            this.mboundView6.setVisibility(vmProClubPointsVisibility);
        }
    }
    @NonNull
    public static ItemWarrantyProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default component, then the four-argument inflate.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWarrantyProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and builds the binding for item_warranty_product.
        return android.databinding.DataBindingUtil.<ItemWarrantyProductBinding>inflate(inflater, com.galrero.contractor.R.layout.item_warranty_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWarrantyProductBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWarrantyProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root.
        return bind(inflater.inflate(com.galrero.contractor.R.layout.item_warranty_product, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWarrantyProductBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWarrantyProductBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view that is not the root of item_warranty_product with a RuntimeException.
        if (!"layout/item_warranty_product_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWarrantyProductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
