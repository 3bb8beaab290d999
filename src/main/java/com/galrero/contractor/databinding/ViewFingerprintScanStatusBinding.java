/*
 * Binds the fingerprint status layout: a LinearLayout root holding three TextViews and a
 * ProgressBar, each shown or hidden by one visibility getter of a BaseFingerprintViewModel.
 * setViewModel registers the model in observed slot 0 and sets dirty bit 0x1. Property changes
 * from the model reach onFieldChange and then onChangeViewModel, which sets one dirty bit per
 * property. executeBindings takes the dirty mask, clears it under the lock and pushes only the
 * visibilities whose masks meet it. The static inflate and bind factories build the binding, and
 * bind refuses any view that lacks this layout's tag.
 */
package com.galrero.contractor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrero.contractor.R;
import com.galrero.contractor.auth.BaseFingerprintViewModel;

/**
 * Shows the scan prompt, the recognised and unrecognised marks and the progress bar as the
 * fingerprint view model's visibilities say. Included by the enrollment and login layouts.
 */
public class ViewFingerprintScanStatusBinding extends ViewDataBinding {

    /**
     * Both tables are null because this layout has no nested bindings and no id-only views to map;
     * they are passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ProgressBar mboundView4;
    // variables
    @Nullable
    private BaseFingerprintViewModel mViewModel;

    /**
     * Starts with every bit set, so it is dirty even before the constructor's invalidateAll
     * replaces it with 0x20; every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ViewFingerprintScanStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed slot: slot 0 holds viewModel.
        super(bindingComponent, root, 1);
        // 5 is the count of bound views; bindings[0] is the root and bindings[1] to bindings[4]
        // follow the layout's binding order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 meets every mask in executeBindings, so the first pass sets all four views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial 0x20 before the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "viewModel" variable
        if (6 == variableId) {
            setViewModel((BaseFingerprintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseFingerprintViewModel ViewModel) {
        // Moves the observer from any previous model to the new one; a null model only removes the
        // old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of all four masks in executeBindings, so a new model refreshes every
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public BaseFingerprintViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other local field id is ignored.
                return onChangeViewModel((BaseFingerprintViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true asks ViewDataBinding to schedule a rebind; an id such as 3 matches no branch,
     * returns false and changes nothing.
     */
    private boolean onChangeViewModel(BaseFingerprintViewModel ViewModel, int fieldId) {
        // Field 0 refreshes all four views; each of the ids 1, 2, 4 and 5 refreshes only its own.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFingerprintRecognizedVisibility = 0;
        int viewModelFingerprintUnrecognizedVisibility = 0;
        int viewModelProgressBarVisibility = 0;
        int viewModelScanFingerprintVisibility = 0;
        BaseFingerprintViewModel viewModel = mViewModel;

        // With a null view model every visibility stays 0 (View.VISIBLE).
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: the model reports field 1, so the mask is 0x2; 0x2 & 0x23 is nonzero, so
            // only the recognised visibility is read, while 0x2 & 0x25, 0x29 and 0x31 are all
            // zero.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fingerprintRecognizedVisibility
                        viewModelFingerprintRecognizedVisibility = viewModel.getFingerprintRecognizedVisibility();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fingerprintUnrecognizedVisibility
                        viewModelFingerprintUnrecognizedVisibility = viewModel.getFingerprintUnrecognizedVisibility();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressBarVisibility
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanFingerprintVisibility
                        viewModelScanFingerprintVisibility = viewModel.getScanFingerprintVisibility();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // The views are set only after all the reads, and each one only when its own mask
            // matched, so untouched views keep their current visibility.
            this.mboundView1.setVisibility(viewModelScanFingerprintVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView2.setVisibility(viewModelFingerprintRecognizedVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.mboundView3.setVisibility(viewModelFingerprintUnrecognizedVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView4.setVisibility(viewModelProgressBarVisibility);
        }
    }

    @NonNull
    public static ViewFingerprintScanStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFingerprintScanStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewFingerprintScanStatusBinding>inflate(inflater, R.layout.view_fingerprint_scan_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewFingerprintScanStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFingerprintScanStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not applied, then passes the
        // view through bind for the tag check.
        return bind(inflater.inflate(R.layout.view_fingerprint_scan_status, null, false), bindingComponent);
    }

    @NonNull
    public static ViewFingerprintScanStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFingerprintScanStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, throws here instead of being
        // cast field by field.
        if (!"layout/view_fingerprint_scan_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewFingerprintScanStatusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.fingerprintRecognizedVisibility
        flag 2 (0x4L): viewModel.fingerprintUnrecognizedVisibility
        flag 3 (0x8L): viewModel.progressBarVisibility
        flag 4 (0x10L): viewModel.scanFingerprintVisibility
        flag 5 (0x20L): null
    flag mapping end*/
}
