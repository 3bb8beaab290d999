/*
 * Declares the public view fields and the vm variable shared by the product browser layout
 * variants, and leaves slot mapping and binding logic to subclasses. A subclass constructor maps
 * its own slots and passes the five views up, where they are stored once in final fields. The
 * static inflate and bind helpers defer to DataBindingUtil, which resolves the layout id to a
 * concrete subclass. Callers therefore hold only this base type and set the model through the
 * abstract setVm.
 */
package com.galrero.contractor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrero.contractor.ui.productbrowser.ProductBrowserViewModel;

/**
 * Base binding for fragment_product_browser. Each layout variant subclasses it and maps the same
 * public views from its own slots.
 */
public abstract class FragmentProductBrowserBinding extends ViewDataBinding {

    @NonNull
    public final TextView currentTextView;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final TextView parentTextView;
    @NonNull
    public final RecyclerView productRecycler;
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    protected ProductBrowserViewModel mVm;

    protected FragmentProductBrowserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView currentTextView
        , LinearLayout parentLayout
        , TextView parentTextView
        , RecyclerView productRecycler
        , LinearLayout rootLayout
        ) {
        // _localFieldCount is how many observable slots the subclass registers. The views must
        // already be resolved here because the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentTextView = currentTextView;
        this.parentLayout = parentLayout;
        this.parentTextView = parentTextView;
        this.productRecycler = productRecycler;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations store the model in mVm and schedule a rebind. getVm only reads that field
     * back.
     */
    public abstract void setVm(@Nullable ProductBrowserViewModel vm);

    @Nullable
    public ProductBrowserViewModel getVm() {
        // Holds whatever a subclass last stored, and is null before any setVm call.
        return mVm;
    }

    @NonNull
    public static FragmentProductBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default-component overloads pass DataBindingUtil.getDefaultComponent(), which is
        // null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductBrowserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the variant for the current configuration.
        return (FragmentProductBrowserBinding)DataBindingUtil.inflate(inflater, com.galrero.contractor.R.layout.fragment_product_browser, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProductBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false the view is inflated unattached. The cast
        // assumes the mapper returns a subclass of this type.
        return (FragmentProductBrowserBinding)DataBindingUtil.inflate(inflater, com.galrero.contractor.R.layout.fragment_product_browser, null, false, component);
    }
    @NonNull
    public static FragmentProductBrowserBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // ViewDataBinding.bind builds the binding for this view and layout id. The cast relies on
        // that binding being one of the variant subclasses.
        return (FragmentProductBrowserBinding)bind(component, view, com.galrero.contractor.R.layout.fragment_product_browser);
    }
}
