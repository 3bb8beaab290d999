/*
 * Binds the warranty-confirmation layout: three text views show the installation date and the
 * homeowner and contractor addresses read through the view model's confirmation model, and three
 * other text views act as edit buttons that call back into the view model. setVm registers the
 * model as observed local field 0 and sets dirty bit 0x1, a change notice with field id 0 sets the
 * same bit, and invalidateAll sets 0x2. executeBindings re-reads the whole chain when either bit
 * is set but attaches click listeners only on 0x2. Clicks arrive in _internalCallbackOnClick,
 * keyed by source ids fixed at construction.
 */
package com.galrero.contractor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.galrero.contractor.ui.warranty.confirmation.WarrantyConfirmationModel;
import com.galrero.contractor.ui.warranty.confirmation.WarrantyConfirmationViewModel;
import com.galrero.contractor.webservices.models.WarrantyAddress;
import com.ruud.contractor.R;

public class FragmentWarrantyConfirmationBindingImpl extends FragmentWarrantyConfirmationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list takes slot 7 because the root scroll view and six text views, found through
        // their binding tags, fill slots 0 to 6, which gives the eight slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.productsRecyclerView, 7);
    }
    /**
     * Bit 0x1 marks a changed view model or model content and bit 0x2 a full rebind; starting with
     * all bits set keeps a pass pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentWarrantyConfirmationBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWarrantyConfirmationBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observed local field: the view model, registered under id 0 in setVm.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[7]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Each bound view's tag is cleared once mapBindings has located it, leaving the tags free
        // for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        mCallback28 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1, which is harmless because
                // executeBindings tests the text against mask 0x3 and so 0x2 alone refreshes both
                // text and listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the "vm" variable
        if (7 == variableId) {
            setVm((WarrantyConfirmationViewModel) variable);
        }
        else {
            // Any other id does not belong to this layout, so false tells the caller nothing was
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable final WarrantyConfirmationViewModel Vm) {
        // Stops observing the previous view model and observes this one as local field 0, so its
        // change notices reach onFieldChange; passing null only unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id leaves the flags alone and returns false
        // so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((WarrantyConfirmationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(WarrantyConfirmationViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Only a notice with field id 0 marks the text dirty; notices for any other field id
            // return false and leave the shown text as it was.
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
        // Taking and clearing the flags in one locked step means a setVm or invalidation that
        // arrives during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmWarrantyConfirmationModelHomeownerAddressAddress = null;
        String vmWarrantyConfirmationModelProductInstallationDate = null;
        WarrantyAddress vmWarrantyConfirmationModelContractorAddress = null;
        String vmWarrantyConfirmationModelContractorAddressAddress = null;
        WarrantyConfirmationViewModel vm = mVm;
        WarrantyAddress vmWarrantyConfirmationModelHomeownerAddress = null;
        WarrantyConfirmationModel vmWarrantyConfirmationModel = null;

        // Every link of vm.warrantyConfirmationModel and its two addresses is null-checked, so a
        // missing view model, model or address leaves the matching string null and that null is
        // what the text view gets, rather than an exception.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.warrantyConfirmationModel
                    vmWarrantyConfirmationModel = vm.getWarrantyConfirmationModel();
                }


                if (vmWarrantyConfirmationModel != null) {
                    // read vm.warrantyConfirmationModel.homeownerAddress
                    vmWarrantyConfirmationModelHomeownerAddress = vmWarrantyConfirmationModel.getHomeownerAddress();
                    // read vm.warrantyConfirmationModel.contractorAddress
                    vmWarrantyConfirmationModelContractorAddress = vmWarrantyConfirmationModel.getContractorAddress();
                    // read vm.warrantyConfirmationModel.productInstallationDate
                    vmWarrantyConfirmationModelProductInstallationDate = vmWarrantyConfirmationModel.getProductInstallationDate();
                }


                if (vmWarrantyConfirmationModelHomeownerAddress != null) {
                    // read vm.warrantyConfirmationModel.homeownerAddress.address
                    vmWarrantyConfirmationModelHomeownerAddressAddress = vmWarrantyConfirmationModelHomeownerAddress.getAddress();
                }


                if (vmWarrantyConfirmationModelContractorAddress != null) {
                    // read vm.warrantyConfirmationModel.contractorAddress.address
                    vmWarrantyConfirmationModelContractorAddressAddress = vmWarrantyConfirmationModelContractorAddress.getAddress();
                }
        }
        // Example: setVm with a model that has a date but no contractor address leaves flags 0x1;
        // 0x1 & 0x3 is nonzero, so mboundView1 gets the date and mboundView5 gets null, while 0x1
        // & 0x2 is zero and listeners are not reattached.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmWarrantyConfirmationModelProductInstallationDate);
            TextViewBindingAdapter.setText(this.mboundView3, vmWarrantyConfirmationModelHomeownerAddressAddress);
            TextViewBindingAdapter.setText(this.mboundView5, vmWarrantyConfirmationModelContractorAddressAddress);
        }
        // Listeners never change, so they are attached only on a full invalidation, which the
        // constructor guarantees for the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback26);
            this.mboundView4.setOnClickListener(mCallback27);
            this.mboundView6.setOnClickListener(mCallback28);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 2 is mCallback27 on mboundView4, the homeowner edit action.
            case 2: {
                // localize variables for thread safety
                WarrantyConfirmationViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // A click before setVm, or after setVm(null), does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.editHomeownerClicked();
                }
                break;
            }
            // Source 3 is mCallback28 on mboundView6, the contractor edit action; like the others
            // it is dropped while no view model is set.
            case 3: {
                // localize variables for thread safety
                WarrantyConfirmationViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.editContractorClicked();
                }
                break;
            }
            // Source 1 is mCallback26 on mboundView2, the date edit action.
            case 1: {
                // localize variables for thread safety
                WarrantyConfirmationViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.editDateClicked();
                }
                break;
            }
        }
    }
}
