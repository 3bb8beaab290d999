/*
 * Drives the product group menu from one ProductGroupViewModel. The menu has a header row with
 * serial number and warranty expiry, three buttons for warranty registration, parts and commercial
 * parts, and expandable sections whose visibility and HTML-derived text come from the vm. setVm
 * and the vm's whole-object change notice mark the vm dirty; executeBindings then reads fourteen
 * values from the vm and writes each to its view. The three buttons share one dispatcher,
 * _internalCallbackOnClick, which picks the vm method by the source id each listener was created
 * with, and reads mVm at click time.
 */
package com.galrero.contractor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds product_group_menu to a ProductGroupViewModel: the product instance header with its
 * warranty and parts buttons, and the visibility and text of each product section. Dirty bit 0x1
 * means the vm changed, and 0x2 means a full rebind, which also sets the click listeners.
 */
public class ProductGroupMenuBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.galrero.contractor.views.ExpandableLayout certificationsLayout;
    /**
     * documentsLayout and certificationsLayout are public, so code holding the binding can reach
     * them; the other views stay private.
     */
    @NonNull
    public final com.galrero.contractor.views.ExpandableLayout documentsLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final com.galrero.contractor.views.ExpandableLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.galrero.contractor.views.ExpandableLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.galrero.contractor.views.ExpandableLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // variables
    @Nullable
    private com.galrero.contractor.ui.productgroup.ProductGroupViewModel mVm;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;

    /**
     * All ones until invalidateAll in the constructor sets it to 0x2; any nonzero value means a
     * pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProductGroupMenuBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The vm is the one observed local field, registered as field 0 in setVm.
        super(bindingComponent, root, 1);
        // All 15 views are found by tag. The two expandable layouts that the fragment fills also
        // carry ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Slots follow the layout's tag numbers, not field order: certificationsLayout is at 14
        // and documentsLayout at 13.
        this.certificationsLayout = (com.galrero.contractor.views.ExpandableLayout) bindings[14];
        this.certificationsLayout.setTag(null);
        this.documentsLayout = (com.galrero.contractor.views.ExpandableLayout) bindings[13];
        this.documentsLayout.setTag(null);
        // mboundView0 is the root; it is mapped and untagged, but executeBindings never writes to
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.galrero.contractor.views.ExpandableLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.galrero.contractor.views.ExpandableLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.galrero.contractor.views.ExpandableLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        // setRootTag lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 come back as sourceId in _internalCallbackOnClick and select
        // warranty registration, parts and commercial parts in that order.
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The first pass needs bit 0x2 to attach the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the full-rebind bit; the 0x3 test in executeBindings makes it
                // refresh every value as well.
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
        // Id 7 is the only variable; any other id returns false.
        if (7 == variableId) {
            setVm((com.galrero.contractor.ui.productgroup.ProductGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galrero.contractor.ui.productgroup.ProductGroupViewModel Vm) {
        // Registers the new vm as local field 0 and unregisters the old one; with null nothing is
        // observed.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // ORed so a pending 0x2 survives and the listeners still get attached.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about the vm property, then queues the pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.galrero.contractor.ui.productgroup.ProductGroupViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galrero.contractor.ui.productgroup.ProductGroupViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (notifyChange) marks the vm dirty; nothing in this layout reads
     * progressBarVisibility.
     */
    private boolean onChangeVm(com.galrero.contractor.ui.productgroup.ProductGroupViewModel Vm, int fieldId) {
        switch (fieldId) {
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
        // Clearing under the lock means a vm change during this pass sets 0x1 again and causes
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null vm every visibility stays 0 (View.VISIBLE) and every text null.
        int productInstanceHeaderVisibility = 0;
        java.lang.String serialNumber = null;
        java.lang.String warrantyExpirationText = null;
        int warrantyRegistrationVisibility = 0;
        int partsVisibility = 0;
        int commercialPartsVisibility = 0;
        int featuresVisibility = 0;
        android.text.Spanned featuresHtml = null;
        int specificationsVisibility = 0;
        android.text.Spanned specificationsHtml = null;
        int warrantyVisibility = 0;
        android.text.Spanned warrantyHtml = null;
        int documentsVisibility = 0;
        int certificationsVisibility = 0;
        // Read once into a local, so all fourteen getters in this pass are called on the same vm.
        com.galrero.contractor.ui.productgroup.ProductGroupViewModel vm = mVm;

        // Example: a vm notifyChange sets 0x1; 0x1 & 0x3 is nonzero, so every value is reread,
        // while the listener block below, tested with 0x2, is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                    // Every getter is called on each pass, even when only one value changed,
                    // because there is one dirty bit for the whole vm.
                    if (vm != null) {
                        // read vm.productInstanceHeaderVisibility
                        productInstanceHeaderVisibility = vm.getProductInstanceHeaderVisibility();
                        // read vm.serialNumber
                        serialNumber = vm.getSerialNumber();
                        // read vm.warrantyExpirationText
                        warrantyExpirationText = vm.getWarrantyExpirationText();
                        // read vm.warrantyRegistrationVisibility
                        warrantyRegistrationVisibility = vm.getWarrantyRegistrationVisibility();
                        // read vm.partsVisibility
                        partsVisibility = vm.getPartsVisibility();
                        // read vm.commercialPartsVisibility
                        commercialPartsVisibility = vm.getCommercialPartsVisibility();
                        // read vm.featuresVisibility
                        featuresVisibility = vm.getFeaturesVisibility();
                        // read vm.featuresHtml
                        featuresHtml = vm.getFeaturesHtml();
                        // read vm.specificationsVisibility
                        specificationsVisibility = vm.getSpecificationsVisibility();
                        // read vm.specificationsHtml
                        specificationsHtml = vm.getSpecificationsHtml();
                        // read vm.warrantyVisibility
                        warrantyVisibility = vm.getWarrantyVisibility();
                        // read vm.warrantyHtml
                        warrantyHtml = vm.getWarrantyHtml();
                        // read vm.documentsVisibility
                        documentsVisibility = vm.getDocumentsVisibility();
                        // read vm.certificationsVisibility
                        certificationsVisibility = vm.getCertificationsVisibility();
                    }
        }
        // Writes every section's visibility and text in one block, using the values read above or
        // their 0 and null defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 is the header row; its visibility comes from
            // productInstanceHeaderVisibility alone.
            this.mboundView1.setVisibility(productInstanceHeaderVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, serialNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, warrantyExpirationText);
            // The three buttons keep their listeners when hidden; visibility alone decides whether
            // they are shown.
            this.mboundView4.setVisibility(warrantyRegistrationVisibility);
            this.mboundView5.setVisibility(partsVisibility);
            this.mboundView6.setVisibility(commercialPartsVisibility);
            // Each expandable section pairs a visibility with the text view after it: 7 with 8, 9
            // with 10, 11 with 12.
            this.mboundView7.setVisibility(featuresVisibility);
            // The Spanned value goes to setText as a CharSequence, so the spans in the vm's
            // HTML-derived text are kept.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, featuresHtml);
            this.mboundView9.setVisibility(specificationsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, specificationsHtml);
            this.mboundView11.setVisibility(warrantyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, warrantyHtml);
            // The two public layouts get visibility only; their contents are not set by this
            // binding.
            this.documentsLayout.setVisibility(documentsVisibility);
            this.certificationsLayout.setVisibility(certificationsVisibility);
        }
        // Listeners are attached only on a full rebind; they read mVm at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each button gets its own listener object, told apart only by the source id given at
            // creation.
            this.mboundView4.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback10);
            this.mboundView6.setOnClickListener(mCallback11);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click that arrives while vm is null does nothing.
        com.galrero.contractor.ui.productgroup.ProductGroupViewModel vm = mVm;
        // Checked once and reused by every case.
        boolean vmNotNull = (vm) != (null);
        // sourceId is the id given to the listener in the constructor: 1 for mboundView4, 2 for
        // mboundView5, 3 for mboundView6; any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                if (vmNotNull) {
                    vm.warrantyRegistrationClicked();
                }
                break;
            }
            case 2: {
                if (vmNotNull) {
                    vm.onPartsClicked();
                }
                break;
            }
            case 3: {
                if (vmNotNull) {
                    vm.onCommercialPartsClicked();
                }
                break;
            }
        }
    }
    @NonNull
    public static ProductGroupMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default component, then the four-argument inflate.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductGroupMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and builds the binding for product_group_menu.
        return android.databinding.DataBindingUtil.<ProductGroupMenuBinding>inflate(inflater, com.galrero.contractor.R.layout.product_group_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductGroupMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductGroupMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root.
        return bind(inflater.inflate(com.galrero.contractor.R.layout.product_group_menu, null, false), bindingComponent);
    }
    @NonNull
    public static ProductGroupMenuBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductGroupMenuBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view that is not the root of product_group_menu with a RuntimeException,
        // before the constructor maps its fifteen views.
        if (!"layout/product_group_menu_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductGroupMenuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
