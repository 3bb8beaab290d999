/*
 * Fills the sw533dp variant of the product group screen from a ProductGroupViewModel. It also
 * passes the model to a nested product_group_menu binding. Its flag scheme matches the default
 * variant: 0x1 for a new or wholly changed model, 0x2 for field id 4 and 0x4 for invalidateAll.
 * Only 0x2 leaves the texts, image and sticky header untouched while the progress bar visibility
 * is updated. The slot numbers differ from the default variant. Here the scroll view is found by
 * its id rather than by a tag, and executeBindings writes no value to it.
 */
package com.galrero.contractor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;

import com.galrero.contractor.R;

public class FragmentProductGroupBindingSw533dpImpl extends FragmentProductGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3, the menu container, includes product_group_menu in slot 7. The scroll view is
        // mapped by id to slot 8, and slots 0–6 come from the tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"product_group_menu"},
            new int[] {7},
            new int[] {com.galrero.contractor.R.layout.product_group_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stickyProductScrollView, 8);
    }
    @NonNull
    private final android.widget.LinearLayout groupMenuContainer;
    @Nullable
    private final com.galrero.contractor.databinding.ProductGroupMenuBinding mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentProductGroupBindingSw533dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProductGroupBindingSw533dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.galrero.contractor.views.StickyScrollView) bindings[8]
            );
        this.categoryName.setTag(null);
        this.imageProgressBar.setTag(null);
        // These are private views with no public field in the base class. Their tags are cleared
        // so they are not treated as binding markers again.
        this.groupMenuContainer = (android.widget.LinearLayout) bindings[3];
        this.groupMenuContainer.setTag(null);
        this.mboundView3 = (com.galrero.contractor.databinding.ProductGroupMenuBinding) bindings[7];
        // Registers the included menu binding as a child of this binding.
        setContainedBinding(this.mboundView3);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.productImageView.setTag(null);
        this.rootLayout.setTag(null);
        this.stickyHeader.setTag(null);
        // The scroll view's tag is left as it is, because it was located by id.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. That value passes both masks in
                // executeBindings, so every view gets a full refresh. The nested menu is
                // invalidated on its own because it keeps separate flags.
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the nested menu also counts as pending for this binding.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only accepted id. Any other id is rejected with false.
        if (7 == variableId) {
            setVm((com.galrero.contractor.ui.productgroup.ProductGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galrero.contractor.ui.productgroup.ProductGroupViewModel Vm) {
        // Swaps the observed model in slot 0. Changes on it then come back through onFieldChange
        // as localFieldId 0.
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
        // Keeps the nested menu on the same lifecycle owner as this binding.
        mboundView3.setLifecycleOwner(lifecycleOwner);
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
        // Example: a change with field id 0 sets 0x1, which passes the 0x5 mask and refreshes
        // everything. Field id 4 sets 0x2, which reaches only the progress bar block.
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
            // Copies and clears the bits under the lock, so changes made during binding are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        int stickyHeaderVisibility = 0;
        int progressBarVisibility = 0;
        java.lang.String vmCategoryName = null;
        java.lang.String vmProductGroupName = null;
        java.lang.String vmProductImageUrl = null;
        java.lang.String vmStickyHeaderText = null;
        com.galrero.contractor.ui.productgroup.ProductGroupViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // A null model leaves null texts and visibility 0, and these are still applied
                    // to the views below.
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
            // Read for any dirty bit, since 0x1, 0x2 and 0x4 all pass the 0x7 mask.
            if (vm != null) {
                // read vm.progressBarVisibility
                progressBarVisibility = vm.getProgressBarVisibility();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.categoryName, vmCategoryName);
            // Gives the nested menu the same model before its bindings are run at the end of this
            // method.
            this.mboundView3.setVm(vm);
            TextViewBindingAdapter.setText(this.mboundView5, vmProductGroupName);
            com.galrero.contractor.binding.BindingAdaptersKt.setImageSrc(this.productImageView, vmProductImageUrl);
            TextViewBindingAdapter.setText(this.stickyHeader, vmStickyHeaderText);
            this.stickyHeader.setVisibility(stickyHeaderVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ((ProgressBar) this.imageProgressBar).setVisibility(progressBarVisibility);
        }
        // Runs the nested menu's pending bindings last, after it has received the model.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
