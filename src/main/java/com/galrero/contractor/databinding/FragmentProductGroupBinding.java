/*
 * Declares the base binding for the product group screen. It holds final references to the six
 * views every layout variant provides, and it stores the ProductGroupViewModel that subclasses set
 * through setVm. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and then delegate to the full forms. Those forms inflate or
 * bind the fragment_product_group layout through DataBindingUtil and cast the result to this type,
 * so callers get whichever subclass the library creates for the inflated variant.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galrero.contractor.ui.productgroup.ProductGroupViewModel;
import com.galrero.contractor.views.StickyScrollView;

public abstract class FragmentProductGroupBinding extends ViewDataBinding {

    @NonNull
    public final TextView categoryName;
    @NonNull
    public final View imageProgressBar;
    @NonNull
    public final ImageView productImageView;
    @NonNull
    public final View rootLayout;
    @NonNull
    public final TextView stickyHeader;
    @NonNull
    public final StickyScrollView stickyProductScrollView;
    // variables
    protected ProductGroupViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. The view arguments
     * are the already-mapped views, which are stored as given.
     */
    protected FragmentProductGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView categoryName
        , View imageProgressBar
        , ImageView productImageView
        , View rootLayout
        , TextView stickyHeader
        , StickyScrollView stickyProductScrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryName = categoryName;
        this.imageProgressBar = imageProgressBar;
        this.productImageView = productImageView;
        this.rootLayout = rootLayout;
        this.stickyHeader = stickyHeader;
        this.stickyProductScrollView = stickyProductScrollView;
    }

    /**
     * Each layout variant implements this to register the model, store it in mVm and schedule a
     * rebind.
     */
    public abstract void setVm(@Nullable ProductGroupViewModel vm);

    @Nullable
    public ProductGroupViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentProductGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. attachToRoot decides whether the new
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning a binding made for fragment_product_group.
        return (FragmentProductGroupBinding)DataBindingUtil.inflate(inflater, com.galrero.contractor.R.layout.fragment_product_group, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProductGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing a null parent and false means the layout parameters of the root view are not
        // resolved against any container.
        return (FragmentProductGroupBinding)DataBindingUtil.inflate(inflater, com.galrero.contractor.R.layout.fragment_product_group, null, false, component);
    }
    @NonNull
    public static FragmentProductGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that was already inflated from fragment_product_group instead of inflating
        // a new one.
        return (FragmentProductGroupBinding)bind(component, view, com.galrero.contractor.R.layout.fragment_product_group);
    }
}
