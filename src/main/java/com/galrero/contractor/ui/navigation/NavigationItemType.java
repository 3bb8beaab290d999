/*
 * Each row type and the layout resource that the adapter inflates for it; the adapter also uses
 * the constant's ordinal as its ListView view type.
 */
package com.galrero.contractor.ui.navigation;

import com.galrero.contractor.R;

public enum NavigationItemType {

    /**
     * ACTION reuses the URL layout but keeps its own ordinal, so the adapter never reuses an
     * ACTION row's view for a URL row.
     */
    ACTION(R.layout.navigation_item_url),
    BACK_STACK(R.layout.navigation_item_back_stack),
    CHILD(R.layout.navigation_item_child),
    CURRENT(R.layout.navigation_item_current),
    DISABLED(R.layout.navigation_item_disabled),
    LOADING(R.layout.navigation_item_loading),
    LOADING_VR(R.layout.navigation_item_loading_vr),
    SEPARATED(R.layout.navigation_item_separated),
    URL(R.layout.navigation_item_url),
    PUSH_NOTIFICATIONS(R.layout.navigation_item_push_notifications),
    FINGERPRINT(R.layout.navigation_item_fingerprint),
    ABOUT(R.layout.navigation_item_about);

    /* Stored Instance Variables */
    private int layout;

    /* Constructor */
    NavigationItemType(int layout) {
        // Read by getLayout when the adapter inflates a new row.
        this.layout = layout;
    }

    /* Public Instance Methods */

    public int getLayout() {
        return this.layout;
    }
}
