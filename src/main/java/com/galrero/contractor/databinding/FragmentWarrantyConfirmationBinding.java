/*
 * Declares what every warranty-confirmation binding shares: the products list view, the view model
 * field and its getter, with setVm left to each layout variant. The static inflate and bind
 * methods build no subclass themselves; they hand the layout resource to DataBindingUtil or to the
 * base class bind, which look up the concrete binding for that resource and view, so the results
 * are cast back to this type.
 */
package com.galrero.contractor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrero.contractor.ui.warranty.confirmation.WarrantyConfirmationViewModel;

public abstract class FragmentWarrantyConfirmationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView productsRecyclerView;

    // variables
    @Nullable
    protected WarrantyConfirmationViewModel mVm;

    /**
     * localFieldCount tells the base class how many observed objects the subclass tracks; both
     * subclasses in this package pass 1, for the view model.
     */
    protected FragmentWarrantyConfirmationBinding(final DataBindingComponent bindingComponent, final View root_, final int localFieldCount
            , final RecyclerView productsRecyclerView
            ) {
        super(bindingComponent, root_, localFieldCount);
        this.productsRecyclerView = productsRecyclerView;
    }

    public abstract void setVm(@Nullable WarrantyConfirmationViewModel vm);



    @Nullable
    public WarrantyConfirmationViewModel getVm() {
        return mVm;
    }


    @NonNull
    public static FragmentWarrantyConfirmationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWarrantyConfirmationBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWarrantyConfirmationBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWarrantyConfirmationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentWarrantyConfirmationBinding)android.databinding.DataBindingUtil.<FragmentWarrantyConfirmationBinding>inflate(inflater, com.galrero.contractor.R.layout.fragment_warranty_confirmation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWarrantyConfirmationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Unlike the parent-taking overload, this one inflates with no parent and never attaches.
        return (FragmentWarrantyConfirmationBinding)android.databinding.DataBindingUtil.<FragmentWarrantyConfirmationBinding>inflate(inflater, com.galrero.contractor.R.layout.fragment_warranty_confirmation, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentWarrantyConfirmationBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The layout id lets the base class choose the matching subclass for this view rather than
        // constructing one here.
        return (FragmentWarrantyConfirmationBinding)bind(bindingComponent, view, com.galrero.contractor.R.layout.fragment_warranty_confirmation);
    }
}
