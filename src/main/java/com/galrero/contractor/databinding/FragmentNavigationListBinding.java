/*
 * Wraps an inflated fragment_navigation_list root in a binding that exposes it as a typed
 * ListView. Every static inflate and bind method ends in the tag-checking bind, which builds the
 * binding. The constructor maps the single slot, clears the root's tag and invalidates. No
 * variable or observed field is ever bound, so each rebind cycle only raises and clears a dirty
 * flag without touching any view.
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

/**
 * Binding for fragment_navigation_list. It has no variables and only gives a typed reference to
 * the menu list, which is the root view.
 */
public class FragmentNavigationListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no includes and no views looked up by id, so
        // the list can only come from slot 0 as the tagged root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.ListView menuLevelListView;

    public FragmentNavigationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up means no observable fields are registered, which is why onFieldChange
        // handles no local field id.
        super(bindingComponent, root, 0);
        // One slot: bindings[0] is the root view itself, cast here to ListView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.menuLevelListView = (android.widget.ListView) bindings[0];
        this.menuLevelListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, and executeBindings clears it without reading it, so
                // invalidation schedules a pass that changes no view.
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
        // Reports every id as set, whatever its value, and stores nothing, since this binding
        // holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock makes hasPendingBindings return false afterward. With
        // no bound expressions nothing else runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FragmentNavigationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNavigationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentNavigationListBinding>inflate(inflater, com.galrero.contractor.R.layout.fragment_navigation_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNavigationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNavigationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns the layout root itself, which bind then
        // checks by tag.
        return bind(inflater.inflate(com.galrero.contractor.R.layout.fragment_navigation_list, null, false), component);
    }
    @NonNull
    public static FragmentNavigationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNavigationListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged layout/fragment_navigation_list_0 is accepted. A null tag also fails
        // the equals check and throws.
        if (!"layout/fragment_navigation_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNavigationListBinding(component, view);
    }
}
