/*
 * Turns an inflated Android view plus a layout resource id into the matching data-binding object,
 * and answers two reverse lookups: tag string to layout id, and binding-variable id to variable
 * name. The tag-to-id table in InnerLayoutIdLookup is shared by the lookups that work on layouts.
 * getDataBinder first checks that the requested id appears among its values, then uses the view's
 * own tag to pick the concrete binding class, while getLayoutId reads the same table by key.
 * InnerBrLookup holds the variable names that convertBrIdToString reads. Both tables are static,
 * filled once by static initializers when each nested class is first used, and only read
 * afterwards.
 */
package android.databinding;

import com.ruud.contractor.R;

/**
 * Implements the DataBinderMapper contract with no instance fields, so all state lives in the two
 * static tables and every instance behaves the same.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

    /**
     * Does no work; the lookup tables are filled by class initialization of the nested classes,
     * not here.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Builds a binding for a single-root view in two stages: the layout id selects a switch case,
     * then the view's tag, compared by exact string equality, selects the class within that case.
     * For an id in the table it never returns null; it either builds a binding or throws. For
     * example, id R.layout.fragment_auth_login with tag "layout-land/fragment_auth_login_0" fails
     * the first comparison, matches the second, and produces FragmentAuthLoginBindingLandImpl.
     */
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Only the layouts known to this mapper require a tag; anything else yields null.
        if(InnerLayoutIdLookup.sKeys.containsValue(layoutId)) {
            // The tag is an Object and is only ever passed to a String literal's equals, so a
            // non-String tag, or a tag from a different layout, matches nothing and reaches the
            // case's IllegalArgumentException rather than a ClassCastException.
            final Object tag = view.getTag();
            // A view with no tag cannot be matched to any resource variant, so a known layout
            // without a tag fails here before the switch.
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Java requires case labels to be compile-time constants, so each R.layout value used
            // here must be a constant int. Every case either returns or throws, so no case falls
            // through into the next.
            switch(layoutId) {
                case  R.layout.view_fingerprint_scan_status: {
                    // A layout with a single variant accepts exactly one tag, the same string
                    // registered for it as a key in InnerLayoutIdLookup.
                    if ("layout/view_fingerprint_scan_status_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.ViewFingerprintScanStatusBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for view_fingerprint_scan_status is invalid. Received: " + tag);
                }
                case  R.layout.fragment_address_entry: {
                    if ("layout/fragment_address_entry_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentAddressEntryBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_address_entry is invalid. Received: " + tag);
                }
                case  R.layout.fragment_qr_scan: {
                    if ("layout/fragment_qr_scan_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentQrScanBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_qr_scan is invalid. Received: " + tag);
                }
                case  R.layout.fragment_fingerprint_login: {
                    if ("layout/fragment_fingerprint_login_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentFingerprintLoginBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_fingerprint_login is invalid. Received: " + tag);
                }
                case  R.layout.fragment_search_result: {
                    if ("layout/fragment_search_result_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentSearchResultBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
                }
                case  R.layout.fragment_warranty_registered: {
                    if ("layout/fragment_warranty_registered_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentWarrantyRegisteredBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_warranty_registered is invalid. Received: " + tag);
                }
                case  R.layout.fragment_warranty_product_chooser: {
                    if ("layout/fragment_warranty_product_chooser_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentWarrantyProductChooserBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_warranty_product_chooser is invalid. Received: " + tag);
                }
                // Four resource variants share this id, each with its own binding class. The tags
                // are all distinct, so the order of these checks only changes how many comparisons
                // run, not which class is built: "layout-sw533dp-land/fragment_auth_splash_0" is
                // found last, after three failed comparisons.
                case  R.layout.fragment_auth_splash: {
                    if ("layout-sw533dp/fragment_auth_splash_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentAuthSplashBindingSw533dpImpl(bindingComponent, view);
                    }
                    if ("layout/fragment_auth_splash_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentAuthSplashBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/fragment_auth_splash_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentAuthSplashBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout-sw533dp-land/fragment_auth_splash_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentAuthSplashBindingSw533dpLandImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_auth_splash is invalid. Received: " + tag);
                }
                case  R.layout.dialog_login: {
                    if ("layout/dialog_login_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.DialogLoginBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
                }
                case  R.layout.fragment_navigation_list: {
                    if ("layout/fragment_navigation_list_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentNavigationListBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_navigation_list is invalid. Received: " + tag);
                }
                case  R.layout.item_warranty_product: {
                    if ("layout/item_warranty_product_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.ItemWarrantyProductBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_warranty_product is invalid. Received: " + tag);
                }
                // Two variants: the "layout-sw533dp" tag gives the Sw533dpImpl class and the plain
                // "layout" tag gives the base Impl class; any other tag throws.
                case  R.layout.fragment_warranty_confirmation: {
                    if ("layout-sw533dp/fragment_warranty_confirmation_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentWarrantyConfirmationBindingSw533dpImpl(bindingComponent, view);
                    }
                    if ("layout/fragment_warranty_confirmation_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentWarrantyConfirmationBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_warranty_confirmation is invalid. Received: " + tag);
                }
                case  R.layout.product_group_menu: {
                    if ("layout/product_group_menu_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.ProductGroupMenuBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for product_group_menu is invalid. Received: " + tag);
                }
                case  R.layout.dialog_signup: {
                    if ("layout/dialog_signup_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.DialogSignupBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for dialog_signup is invalid. Received: " + tag);
                }
                case  R.layout.fragment_fingerprint_enrollment: {
                    if ("layout/fragment_fingerprint_enrollment_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentFingerprintEnrollmentBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_fingerprint_enrollment is invalid. Received: " + tag);
                }
                case  R.layout.product_card_view: {
                    if ("layout/product_card_view_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.ProductCardViewBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for product_card_view is invalid. Received: " + tag);
                }
                // Three variants here. Each accepted tag string must also be a key in
                // InnerLayoutIdLookup, or getLayoutId would return 0 for a view that this case
                // accepts.
                case  R.layout.fragment_product_browser: {
                    if ("layout-sw533dp-land/fragment_product_browser_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentProductBrowserBindingSw533dpLandImpl(bindingComponent, view);
                    }
                    if ("layout-sw533dp/fragment_product_browser_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentProductBrowserBindingSw533dpImpl(bindingComponent, view);
                    }
                    if ("layout/fragment_product_browser_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentProductBrowserBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_product_browser is invalid. Received: " + tag);
                }
                case  R.layout.activity_warranty_registration: {
                    if ("layout/activity_warranty_registration_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.ActivityWarrantyRegistrationBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_warranty_registration is invalid. Received: " + tag);
                }
                case  R.layout.fragment_product_group: {
                    if ("layout-sw533dp/fragment_product_group_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentProductGroupBindingSw533dpImpl(bindingComponent, view);
                    }
                    if ("layout/fragment_product_group_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentProductGroupBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_product_group is invalid. Received: " + tag);
                }
                // The plain "layout" tag is tested before "layout-land"; because matching is
                // exact, a landscape tag never satisfies the first test.
                case  R.layout.fragment_auth_login: {
                    if ("layout/fragment_auth_login_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentAuthLoginBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/fragment_auth_login_0".equals(tag)) {
                        return new com.galrero.contractor.databinding.FragmentAuthLoginBindingLandImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_auth_login is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is absent from the table's values, so no tag check is made and
        // a null tag is allowed for such ids.
        return null;
    }

    /**
     * Multi-root layouts get no binding from this mapper: this overload returns null for every
     * input, including a null or empty views array.
     */
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }
    /**
     * Maps a view tag back to its layout resource id by direct key lookup in InnerLayoutIdLookup,
     * with 0 meaning unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get accepts a null key, so this explicit test makes a null tag return 0 without
        // touching the table.
        if (tag == null) {
            return 0;
        }
        // The value is read as a boxed Integer so a missing key can be caught before unboxing,
        // which would otherwise throw NullPointerException. For example,
        // "layout-land/fragment_auth_splash_0" yields R.layout.fragment_auth_splash, while
        // "layout-land/dialog_login_0" is not a key and yields 0.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Converts a binding-variable id into its name from InnerBrLookup. Only ids 0 to 7 are stored,
     * and SparseArray.get returns null for a missing key, so 6 gives "viewModel" and 8 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Fixed table of binding-variable ids and names; SparseArray keys on primitive ints, avoiding
     * the boxed keys a HashMap would need.
     */
    private static class InnerBrLookup {
        /**
         * The initial capacity of 8 matches the eight entries put below.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(8);

        static {
            // Id 0 maps to "_all"; ids 1 to 7 follow the names in alphabetical order.
            sKeys.put(0, "_all");
            sKeys.put(1, "fingerprintRecognizedVisibility");
            sKeys.put(2, "fingerprintUnrecognizedVisibility");
            sKeys.put(3, "fragment");
            sKeys.put(4, "progressBarVisibility");
            sKeys.put(5, "scanFingerprintVisibility");
            sKeys.put(6, "viewModel");
            sKeys.put(7, "vm");
        }
    }

    /**
     * Maps every accepted view tag to its layout resource id; getDataBinder reads its values and
     * getLayoutId reads its keys. Several tags can share one id, one per resource variant, so keys
     * are unique but values repeat.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested 34 up to a table of 64 buckets, so with the default 0.75
         * load factor the 28 entries below stay under the resize threshold of 48.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(34);

        static {
            sKeys.put("layout/view_fingerprint_scan_status_0", R.layout.view_fingerprint_scan_status);
            sKeys.put("layout/fragment_address_entry_0", R.layout.fragment_address_entry);
            sKeys.put("layout/fragment_qr_scan_0", R.layout.fragment_qr_scan);
            sKeys.put("layout/fragment_fingerprint_login_0", R.layout.fragment_fingerprint_login);
            sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
            sKeys.put("layout/fragment_warranty_registered_0", R.layout.fragment_warranty_registered);
            sKeys.put("layout/fragment_warranty_product_chooser_0", R.layout.fragment_warranty_product_chooser);
            // These four keys map to the same id, so getLayoutId returns
            // R.layout.fragment_auth_splash for any of them and does not report which variant the
            // tag named.
            sKeys.put("layout-sw533dp/fragment_auth_splash_0", R.layout.fragment_auth_splash);
            sKeys.put("layout/fragment_auth_splash_0", R.layout.fragment_auth_splash);
            sKeys.put("layout-land/fragment_auth_splash_0", R.layout.fragment_auth_splash);
            sKeys.put("layout-sw533dp-land/fragment_auth_splash_0", R.layout.fragment_auth_splash);
            sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
            sKeys.put("layout/fragment_navigation_list_0", R.layout.fragment_navigation_list);
            sKeys.put("layout/item_warranty_product_0", R.layout.item_warranty_product);
            sKeys.put("layout-sw533dp/fragment_warranty_confirmation_0", R.layout.fragment_warranty_confirmation);
            sKeys.put("layout/fragment_warranty_confirmation_0", R.layout.fragment_warranty_confirmation);
            sKeys.put("layout/product_group_menu_0", R.layout.product_group_menu);
            sKeys.put("layout/dialog_signup_0", R.layout.dialog_signup);
            sKeys.put("layout/fragment_fingerprint_enrollment_0", R.layout.fragment_fingerprint_enrollment);
            sKeys.put("layout/product_card_view_0", R.layout.product_card_view);
            sKeys.put("layout-sw533dp-land/fragment_product_browser_0", R.layout.fragment_product_browser);
            sKeys.put("layout-sw533dp/fragment_product_browser_0", R.layout.fragment_product_browser);
            sKeys.put("layout/fragment_product_browser_0", R.layout.fragment_product_browser);
            sKeys.put("layout/activity_warranty_registration_0", R.layout.activity_warranty_registration);
            sKeys.put("layout-sw533dp/fragment_product_group_0", R.layout.fragment_product_group);
            sKeys.put("layout/fragment_product_group_0", R.layout.fragment_product_group);
            sKeys.put("layout/fragment_auth_login_0", R.layout.fragment_auth_login);
            sKeys.put("layout-land/fragment_auth_login_0", R.layout.fragment_auth_login);
        }
    }
}
