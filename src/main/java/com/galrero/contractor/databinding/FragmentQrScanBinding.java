/*
 * Binds the QR scan layout's views to public fields. It has no model variables and no observed
 * fields. The constructor maps eight slots, with ids mapped to slots 1–7 and slot 0 taken from the
 * root's tag. It then clears the root tag and calls invalidateAll. executeBindings only takes and
 * clears the dirty bit, so rebinding changes no view. The static inflate overloads end either in
 * DataBindingUtil or in a plain inflate followed by bind. bind checks the root tag before it
 * builds the binding.
 */
package com.galrero.contractor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ruud.contractor.R;

public class FragmentQrScanBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The seven child views are located by id into slots 1 to 7. The root RelativeLayout fills
        // slot 0 through its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barcodeSurface, 1);
        sViewsWithIds.put(R.id.searchBackButton, 2);
        sViewsWithIds.put(R.id.torchButton, 3);
        sViewsWithIds.put(com.galrero.contractor.R.id.searchIcon, 4);
        sViewsWithIds.put(R.id.serialSearchEditText, 5);
        sViewsWithIds.put(R.id.searchButton, 6);
        sViewsWithIds.put(R.id.scanProgressBar, 7);
    }
    @NonNull
    public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeSurface;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar scanProgressBar;
    @NonNull
    public final android.widget.ImageButton searchBackButton;
    @NonNull
    public final android.widget.Button searchButton;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.EditText serialSearchEditText;
    @NonNull
    public final android.widget.ImageButton torchButton;

    public FragmentQrScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 as the local field count, because there is nothing to observe.
        super(bindingComponent, root, 0);
        // The array has eight slots (indexes 0–7) to match the highest slot index used by the id
        // map.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.barcodeSurface = (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root tag is cleared, since the children were located by id.
        this.rootLayout.setTag(null);
        this.scanProgressBar = (android.widget.ProgressBar) bindings[7];
        this.searchBackButton = (android.widget.ImageButton) bindings[2];
        this.searchButton = (android.widget.Button) bindings[6];
        this.searchIcon = (android.widget.ImageView) bindings[4];
        this.serialSearchEditText = (android.widget.EditText) bindings[5];
        this.torchButton = (android.widget.ImageButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single 0x1 bit. executeBindings clears it without updating any view.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bit is the whole pass, and hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout and returns its binding. The explicit type argument
        // makes the result a FragmentQrScanBinding.
        return (FragmentQrScanBinding)DataBindingUtil.<FragmentQrScanBinding>inflate(inflater, com.galrero.contractor.R.layout.fragment_qr_scan, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // below also applies here.
        return bind(inflater.inflate(com.galrero.contractor.R.layout.fragment_qr_scan, null, false), component);
    }
    @NonNull
    public static FragmentQrScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQrScanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects a view whose root tag is not this layout's tag, including a view with no tag at
        // all, before any casting of slots is tried.
        if (!"layout/fragment_qr_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQrScanBinding(component, view);
    }
}
