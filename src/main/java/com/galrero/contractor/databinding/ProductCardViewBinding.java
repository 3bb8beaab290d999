/*
 * Shows a product's name and image on a card and sends taps on the card to a callback held by its
 * view model. The constructor maps the three views, creates the click listener and requests a full
 * rebind with bit 0x2; setVm stores the model and sets bit 0x1. executeBindings reads the name and
 * image source when either bit is set, and attaches the listener only on 0x2. The listener reads
 * mVm when tapped, so a tap reaches the model that was set last.
 */
package com.galrero.contractor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds product_card_view to a ProductCardViewModel: the card shows the name and image, and a click
 * on the card runs the model's callback. The model is not observable, so only setVm rebinds.
 */
public class ProductCardViewBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts and no id map: the three views come from binding tags alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.galrero.contractor.ui.productbrowser.ProductCardViewModel mVm;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;

    /**
     * All ones until invalidateAll in the constructor sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProductCardViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields: setVm stores the model without registering a listener on it.
        super(bindingComponent, root, 0);
        // Three views from binding tags: card at 0, image at 1, name at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first full pass attaches mCallback12 to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops the initial all-ones value; executeBindings tests only bits
                // 0x1 and 0x2.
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
        // Only variable id 7 is the vm; any other id returns false.
        if (7 == variableId) {
            setVm((com.galrero.contractor.ui.productbrowser.ProductCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galrero.contractor.ui.productbrowser.ProductCardViewModel Vm) {
        // A plain field store; changes inside the model after this are not shown until setVm runs
        // again or the binding is invalidated.
        this.mVm = Vm;
        synchronized(this) {
            // ORed so a pending 0x2 survives and the listener is still attached if setVm comes
            // before the first pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that vm changed, then queues the pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.galrero.contractor.ui.productbrowser.ProductCardViewModel getVm() {
        return mVm;
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setVm during the pass sets 0x1 again for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmName = null;
        java.lang.String vmImageSource = null;
        com.galrero.contractor.ui.productbrowser.ProductCardViewModel vm = mVm;

        // Example: setVm on a bound card gives flags 0x1, so name and image are rewritten; 0x2 is
        // absent, so setOnClickListener is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                        // read vm.imageSource
                        vmImageSource = vm.getImageSource();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener reads mVm at tap time, so it need not be reattached when the vm
            // changes.
            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null vm passes null to both the image adapter and setText.
            com.galrero.contractor.binding.BindingAdaptersKt.setImageSrc(this.mboundView1, vmImageSource);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrero.contractor.ui.productbrowser.ProductCardViewModel vm = mVm;
        // A click before a vm is set does nothing.
        if ((vm) != (null)) {
            // Runs the callback the model holds; sourceId is not checked because the card has only
            // one listener.
            vm.getProductCardCallback().invoke();
        }
    }
    @NonNull
    public static ProductCardViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default component, then the four-argument inflate.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductCardViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and builds the binding for product_card_view.
        return android.databinding.DataBindingUtil.<ProductCardViewBinding>inflate(inflater, com.galrero.contractor.R.layout.product_card_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductCardViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductCardViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root.
        return bind(inflater.inflate(com.galrero.contractor.R.layout.product_card_view, null, false), bindingComponent);
    }
    @NonNull
    public static ProductCardViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductCardViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view that is not the root of product_card_view with a RuntimeException.
        if (!"layout/product_card_view_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductCardViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
