/*
 * Fills one layout variant of the product group screen from a ProductGroupViewModel. That includes
 * a nested product_group_menu binding that receives the same model. The constructor maps nine
 * slots, wires the nested binding as a contained child and calls invalidateAll. mDirtyFlags uses
 * 0x1 for a new or wholly changed model, 0x2 for a change reported with field id 4 and 0x4 for
 * invalidateAll. executeBindings uses these bits to choose between refreshing every text, image
 * and visibility value and updating only the progress bar visibility. Invalidation, pending
 * checks, the lifecycle owner and binding execution are all passed on to the nested menu binding.
 */
package com.galrero.contractor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrero.contractor.views.ProgressBar;

public class FragmentProductGroupBindingImpl extends FragmentProductGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the menu container, includes product_group_menu, whose binding is put in slot 8
        // of the nine-slot array. No views are found by id, so every slot comes from the tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"product_group_menu"},
            new int[] {8},
            new int[] {com.galrero.contractor.R.layout.product_group_menu});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout groupMenuContainer;
    @Nullable
    private final com.galrero.contractor.databinding.ProductGroupMenuBinding mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentProductGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProductGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (com.galrero.contractor.views.StickyScrollView) bindings[1]
            );
        this.categoryName.setTag(null);
        this.imageProgressBar.setTag(null);
        // The container is kept privately and its tag is cleared like the public views.
        this.groupMenuContainer = (android.widget.LinearLayout) bindings[2];
        this.groupMenuContainer.setTag(null);
        this.mboundView2 = (com.galrero.contractor.databinding.ProductGroupMenuBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView2);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.productImageView.setTag(null);
        this.rootLayout.setTag(null);
        this.stickyHeader.setTag(null);
        this.stickyProductScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes both the 0x7 and 0x5 masks in executeBindings, so every
                // view is refreshed. The nested menu is invalidated separately because it keeps
                // its own flags.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending while the nested menu has work, even if this binding's own
        // flags are clear.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setVm((com.galrero.contractor.ui.productgroup.ProductGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galrero.contractor.ui.productgroup.ProductGroupViewModel Vm) {
        // Watches the model in slot 0, which matches the local field count of 1 given to the base
        // constructor.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested menu so both bindings observe with one lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galrero.contractor.ui.productgroup.ProductGroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galrero.contractor.ui.productgroup.ProductGroupViewModel Vm, int fieldId) {
        // Field id 0 marks the whole model dirty (0x1). Field id 4 sets only 0x2, which later
        // refreshes just the progress bar. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stickyHeaderVisibility = 0;
        int progressBarVisibility = 0;
        java.lang.String vmCategoryName = null;
        java.lang.String vmProductGroupName = null;
        java.lang.String vmProductImageUrl = null;
        java.lang.String vmStickyHeaderText = null;
        com.galrero.contractor.ui.productgroup.ProductGroupViewModel vm = mVm;

        // Example: after a field id 4 change the bits are 0x2. 0x2 & 0x7 is nonzero, but 0x2 & 0x5
        // is 0. Only progressBarVisibility is read and applied, and the texts, image and sticky
        // header stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null model the locals keep their defaults (null texts, visibility 0),
                    // and those defaults are written to the views below.
                    if (vm != null) {
                        // read vm.categoryName
                        vmCategoryName = vm.getCategoryName();
                        // read vm.stickyHeaderText
                        vmStickyHeaderText = vm.getStickyHeaderText();
                        // read vm.stickyHeaderVisibility
                        stickyHeaderVisibility = vm.getStickyHeaderVisibility();
                        // read vm.groupName
                        vmProductGroupName = vm.getGroupName();
                        // read vm.productImageUrl
                        vmProductImageUrl = vm.getProductImageUrl();
                    }
            }
            // Read on every dirty pass, because each of the three bits can affect the progress
            // bar.
            if (vm != null) {
                // read vm.progressBarVisibility
                progressBarVisibility = vm.getProgressBarVisibility();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.categoryName, vmCategoryName);
            // Hands the same model to the nested menu binding, which rebinds its own views from
            // it.
            this.mboundView2.setVm(vm);
            TextViewBindingAdapter.setText(this.mboundView6, vmProductGroupName);
            // Passes the URL, or null, to the app's own adapters. The model itself is given to the
            // sticky scroll listener adapter.
            com.galrero.contractor.binding.BindingAdaptersKt.setImageSrc(this.productImageView, vmProductImageUrl);
            TextViewBindingAdapter.setText(this.stickyHeader, vmStickyHeaderText);
            this.stickyHeader.setVisibility(stickyHeaderVisibility);
            com.galrero.contractor.binding.BindingAdaptersKt.setStickyScrollListener(this.stickyProductScrollView, vm);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ((ProgressBar) this.imageProgressBar).setVisibility(progressBarVisibility);
        }
        // Runs the nested menu's pending bindings in the same pass, after setVm has updated it.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
