/*
 * Binds the sw533dp product browser layout, whose root and parentLayout are tagged views and whose
 * two text views and recycler are found by id. The view model is the single observed field.
 * Setting it or calling invalidateAll raises a dirty bit, but executeBindings acts only on the
 * invalidate bit, when it puts one fixed click listener on parentLayout. That listener calls
 * _internalCallbackOnClick, which reads the view model at click time and calls goUp on it.
 */
package com.galrero.contractor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrero.contractor.R;

/**
 * Binding for the sw533dp product browser layout. Its only binding is a click listener
 * on parentLayout that forwards to the view model.
 */
public class FragmentProductBrowserBindingSw533dpImpl extends FragmentProductBrowserBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 2 to 4 are the views found by id; indexes 0 and 1 are the tagged rootLayout and
        // parentLayout.
        sViewsWithIds.put(R.id.parentTextView, 2);
        sViewsWithIds.put(R.id.currentTextView, 3);
        sViewsWithIds.put(R.id.productRecycler, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentProductBrowserBindingSw533dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductBrowserBindingSw533dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base class constructor's parameter order, so index 3,
        // currentTextView, comes first and index 0, rootLayout, last.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.parentLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The only click source uses id 1, and the callback ignores the id.
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2L is what makes the next pass attach the listener, including the
                // first pass after construction.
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
        if (7 == variableId) {
            setVm((com.galrero.contractor.ui.productbrowser.ProductBrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galrero.contractor.ui.productbrowser.ProductBrowserViewModel Vm) {
        // Marks only 0x1L, which executeBindings ignores; the click callback picks up the new mVm
        // by itself when it runs.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galrero.contractor.ui.productbrowser.ProductBrowserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galrero.contractor.ui.productbrowser.ProductBrowserViewModel Vm, int fieldId) {
        // Only the whole-object change, field id 0 as sent by BaseObservable.notifyChange, is
        // treated as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.galrero.contractor.ui.productbrowser.ProductBrowserViewModel vm = mVm;

        // Example: flags 0x2L from invalidateAll attach mCallback3; flags 0x1L from setVm alone
        // leave parentLayout as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.parentLayout.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrero.contractor.ui.productbrowser.ProductBrowserViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click that comes before any view model is set is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.goUp();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
