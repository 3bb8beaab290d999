/*
 * Wraps the search-result layout, whose root is a drawer layout, and exposes its toolbar, title
 * text, cart icon and two frame containers as fields so callers reach them without view lookups.
 * Instances come from the inflate overloads, which inflate the layout resource, or from bind,
 * which wraps an already inflated root after checking its tag. No variables are bound, so the
 * dirty flag only records that a first pass is pending, and executeBindings just clears it.
 */
package com.galrero.contractor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruud.contractor.R;

public class FragmentSearchResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.actionBarToolbar, 1);
        sViewsWithIds.put(com.galrero.contractor.R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.cartIcon, 3);
        sViewsWithIds.put(com.galrero.contractor.R.id.detailContainer, 4);
        sViewsWithIds.put(com.galrero.contractor.R.id.cartContainer, 5);
    }
    // views
    @NonNull
    public final com.galrero.contractor.views.Toolbar actionBarToolbar;
    @NonNull
    public final FrameLayout cartContainer;
    @NonNull
    public final ImageView cartIcon;
    @NonNull
    public final FrameLayout detailContainer;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Starts with every bit set, so a pass counts as pending even before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;
    public FragmentSearchResultBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Six slots are the root at 0 plus the five ids in sViewsWithIds; a change to the tagged
        // views needs this count, the map and the casts below to change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionBarToolbar = (com.galrero.contractor.views.Toolbar) bindings[1];
        this.cartContainer = (FrameLayout) bindings[5];
        this.cartIcon = (ImageView) bindings[3];
        this.detailContainer = (FrameLayout) bindings[4];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view; setRootTag then
        // records this binding on the root.
        this.drawerLayout.setTag(null);
        this.toolbarTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 from invalidateAll, means executeBindings has not run
            // since the last invalidation.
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
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock that invalidateAll uses keeps a concurrent
        // invalidation from being lost; there are no views to update, so clearing is the whole
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSearchResultBinding>inflate(inflater, com.galrero.contractor.R.layout.fragment_search_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs on the new root.
        return bind(inflater.inflate(com.galrero.contractor.R.layout.fragment_search_result, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSearchResultBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchResultBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this exact string is accepted; a view with another tag or
        // none fails here with a RuntimeException instead of a bad cast in the constructor.
        if (!"layout/fragment_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchResultBinding(bindingComponent, view);
    }
}
