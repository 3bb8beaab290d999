/*
 * Binds the fingerprint login layout from three mapped views: the root, a button and an included
 * scan-status layout. setViewModel moves the change registration to the new model and raises dirty
 * bit 1L. onFieldChange raises the same bit when the model reports a whole-object change, and
 * invalidateAll raises bit 2L. executeBindings takes and clears the bits under the lock and, when
 * either is set, wires the button to the model's onNoThanksClicked and hands the model to the
 * included binding. It then lets the included binding run its own pass.
 */
package com.galrero.contractor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galrero.contractor.R;
import com.galrero.contractor.auth.FingerprintLoginDialogViewModel;

/**
 * Binds the fingerprint login layout to a FingerprintLoginDialogViewModel and hands the
 * same model to the included scan-status binding.
 */
public class FragmentFingerprintLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0, the root, holds the scan-status include, whose binding lands at index 2 of the
        // three mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"view_fingerprint_scan_status"}, new int[] {2}, new int[] {R.layout.view_fingerprint_scan_status});
        // No view here is looked up by id, so only the tagged views and the include are mapped.
        sViewsWithIds = null;
    }

    @NonNull
    private final Button mboundView1;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ViewFingerprintScanStatusBinding mboundView2;
    @Nullable
    private FingerprintLoginDialogViewModel mViewModel;
    /**
     * Reused across passes and pointed at the current model, so the button does not get a new
     * listener object for every model.
     */
    private OnClickListenerImpl mNoThanksClickListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2L.
     */
    private long mDirtyFlags = -1L;

    public FragmentFingerprintLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, index 0, which setViewModel fills through updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView2 = (ViewFingerprintScanStatusBinding) bindings[2];
        // Links the included binding to this one; its pending work is run from executeBindings
        // through executeBindingsOn.
        this.setContainedBinding(this.mboundView2);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings matched on; setRootTag then marks the root as belonging
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2L rather than OR-ing loses nothing, because executeBindings treats 1L and
            // 2L alike under mask 3L.
            this.mDirtyFlags = 2L;
        }

        // The included layout is invalidated too, so a full rebind reaches its views.
        this.mboundView2.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here as well.
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the variable id this binding answers to, the same id setViewModel announces through
        // notifyPropertyChanged. Any other id returns false, so the caller knows nothing was set.
        if (6 == variableId) {
            this.setViewModel((FingerprintLoginDialogViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable FingerprintLoginDialogViewModel ViewModel) {
        // Moves the change listener from the old model to the new one in slot 0; a null model just
        // drops the old registration.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public FingerprintLoginDialogViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the only registered slot; any other slot reports no change.
                return this.onChangeViewModel((FingerprintLoginDialogViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(FingerprintLoginDialogViewModel ViewModel, int fieldId) {
        // Field id 0 is the whole-object change that BaseObservable.notifyChange reports. A change
        // of one named property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FragmentFingerprintLoginBinding.OnClickListenerImpl viewModelOnNoThanksClickedAndroidViewViewOnClickListener = null;
        FingerprintLoginDialogViewModel viewModel = this.mViewModel;
        // Example: after construction the flags are 2L and the model is null, so no listener is
        // made and the button gets null. After setViewModel(vm) the flags are 1L, and since 1L &
        // 3L is nonzero the listener is created or pointed at vm.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            if (this.mNoThanksClickListener == null) {
                this.mNoThanksClickListener = new FragmentFingerprintLoginBinding.OnClickListenerImpl();
                this.mNoThanksClickListener.setValue(viewModel);
            } else {
                this.mNoThanksClickListener.setValue(viewModel);
            }

            viewModelOnNoThanksClickedAndroidViewViewOnClickListener = this.mNoThanksClickListener;
        }

        // Also runs with a null model, which clears the button's click listener and passes null to
        // the included binding.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView2.setViewModel(viewModel);
            this.mboundView1.setOnClickListener(viewModelOnNoThanksClickedAndroidViewViewOnClickListener);
        }

        // Runs on every pass, so the included binding's own pending changes are applied even when
        // nothing here was dirty.
        executeBindingsOn(this.mboundView2);
    }

    @NonNull
    public static FragmentFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent for layout params and attaches only when asked;
        // DataBindingUtil picks the binding class for the layout.
        return (FragmentFingerprintLoginBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_fingerprint_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then
        // binds through the tag check.
        return bind(inflater.inflate(R.layout.fragment_fingerprint_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFingerprintLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFingerprintLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag, so any other view fails here
        // rather than being cast to the wrong view types.
        if (!"layout/fragment_fingerprint_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentFingerprintLoginBinding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private FingerprintLoginDialogViewModel value;

        public FragmentFingerprintLoginBinding.OnClickListenerImpl setValue(FingerprintLoginDialogViewModel value) {
            this.value = value;
            // Returns null for a null model so the result can go straight to setOnClickListener;
            // executeBindings ignores the result and calls this only with a non-null model.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // value is the model from the last pass that had one.
            this.value.onNoThanksClicked(arg0);
        }
    }
}
