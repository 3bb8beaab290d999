/*
 * Builds and holds the app's navigation tree: a root main menu whose children are home, news,
 * remote menus, settings, training mode and an all-products placeholder, each registered by id in
 * a shared map. getCompleteNavigationList assembles the tree as an Observable and records icons,
 * leaves, the selected item and the all-products node as side effects. fetchAllProducts later
 * fills that all-products node, so it depends on a navigation fetch having been started first.
 * Lookups by id, the home icon filter and getDetailFragmentFromItem, which turns an item's URL or
 * product group into a Fragment, all read that shared state.
 */
package com.galrero.contractor.ui.navigation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.galrero.contractor.R;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.auth.ui.AuthActivity;
import com.galrero.contractor.extensions.ExtensionsKt;
import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.ui.HomeFragment;
import com.galrero.contractor.ui.news.NewsFragment;
import com.galrero.contractor.ui.productgroup.ProductGroupFragment;
import com.galrero.contractor.ui.training.TrainingActivity;
import com.galrero.contractor.ui.webview.UrlViewFragment;
import com.galrero.contractor.webservices.managers.MenuManager;
import com.galrero.contractor.webservices.managers.ProductManager;
import com.galrero.contractor.webservices.managers.TrainingManager;
import com.galrero.contractor.webservices.models.HomeIcon;
import com.galrero.contractor.webservices.objects.HomeIconsResponse;
import com.galrero.contractor.webservices.objects.MenuResponse;
import com.stablekernel.standardlib.ErrorHandler;
import com.stablekernel.standardlib.Log;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

public class NavigationManager {

    private static final String TAG = NavigationManager.class.getSimpleName();

    private static final String HOME_TITLE = "Home";
    private static final String CONTACT_US_TITLE = "Contact Us";
    public static final String ARG_FRAGMENT = "ARG_FRAGMENT";

    /**
     * Every item registered so far, keyed by its id. Builds only add to this map, so items put
     * here by an earlier build can still be looked up.
     */
    private Map<UUID, NavigationItem> navigationItems = new HashMap<>();
    private List<HomeIcon> homeIcons;
    /**
     * Leaf items of the remote menus, cleared at the start of each build and refilled as menus
     * arrive.
     */
    private List<NavigationItem> leafs = new ArrayList<>();
    /**
     * Placeholder node created during each build and filled in later by fetchAllProducts.
     */
    private NavigationItem allProducts;
    private NavigationItem mainMenu;
    private NavigationItem selectedItem;
    private Context context;
    private MenuManager menuManager;
    private AuthManager authManager;
    private ProductManager productManager;
    private TrainingManager trainingManager;
    private PersistenceManager persistenceManager;
    private FingerprintManagerCompat fingerprintManager;
    private NavigationItemAdapter.LoginItemCallback loginItemCallback;
    /**
     * Set true by fetchAllProducts once the request completes, fails or is disposed, and false
     * again when a new request starts.
     */
    private boolean isProductRequestDisposed;

    @Inject
    public NavigationManager(Context context, MenuManager menuManager, AuthManager authManager, ProductManager productManager, TrainingManager trainingManager, PersistenceManager persistenceManager, FingerprintManagerCompat fingerprintManager) {
        this.context = context;
        this.menuManager = menuManager;
        this.authManager = authManager;
        this.productManager = productManager;
        this.trainingManager = trainingManager;
        this.persistenceManager = persistenceManager;
        this.fingerprintManager = fingerprintManager;
    }

    /**
     * Both fetch methods build the settings item at call time, so its children reflect the login
     * and fingerprint state when the method is called, not when the result is subscribed to.
     */
    public Observable<ArrayList<NavigationItem>> fetchUserNavigation(Context context) {
        return getCompleteNavigationList(getUserSettings(context), context);
    }

    public Observable<ArrayList<NavigationItem>> fetchGuestNavigation(Context context) {
        return getCompleteNavigationList(getGuestSettings(context), context);
    }

    /**
     * Needs allProducts, which prefetchProducts assigns as soon as a navigation fetch method is
     * called. Before that, mapping the products would throw NullPointerException.
     */
    public Observable<NavigationItem> fetchAllProducts() {
        isProductRequestDisposed = false;
        return productManager.fetchProducts().map(this::putProductChildren).doFinally(() -> isProductRequestDisposed = true);
    }

    public NavigationItem getNavigationItem(UUID uuid) { return navigationItems.get(uuid); }

    /**
     * Throws NullPointerException for an id that is not in navigationItems. Without a gyroscope,
     * entries titled with the VR sneak peek string are removed from the list that getList returns
     * before it is handed back.
     */
    public List<NavigationItem> getNavigationList(UUID uuid) {
        if (!hasGyroscope()) {
            return scrubMenus(navigationItems.get(uuid).getList());
        } else {
            return navigationItems.get(uuid).getList();
        }
    }

    public NavigationItem getSelectedItem() { return selectedItem; }

    public void setSelectedItem(NavigationItem selectedItem) { this.selectedItem = selectedItem; }

    public NavigationItem getMainMenu() { return mainMenu; }

    public boolean hasMainMenu() { return mainMenu != null; }

    @NonNull
    private Observable<ArrayList<NavigationItem>> getCompleteNavigationList(NavigationItem settings, Context context) {
        Log.d(TAG, "getCompleteNavigationList");
        // Each build replaces the root with a fresh main menu and registers it, and starts the
        // leaf list again.
        mainMenu = new NavigationItem(context.getString(R.string.main_menu), NavigationItemType.BACK_STACK);

        navigationItems.put(mainMenu.getId(), mainMenu);
        leafs.clear();

        List<NavigationItem> ancestors = new ArrayList<>();
        ancestors.add(mainMenu);

        // Created now but emitted only after the settings item, so training mode follows settings
        // in the output. The lambda captures the Context passed in.
        Observable<NavigationItem> trainingModeObservable = Observable.just(new NavigationItem(context.getString(R.string.training_mode), () -> TrainingActivity.startActivity(context)));

        // Home is attached directly rather than through the stream, and the doOnNext below skips
        // any streamed item titled Home when adding to the main menu.
        mainMenu.addChild(getHomeMenu(context));

        // Icons must arrive before menus are requested. Their list is kept in homeIcons for
        // getHomeIcons, and the icon response itself is never emitted downstream.
        Observable<NavigationItem> iconsAndMenusObservable = fetchIcons().doOnNext(icons -> homeIcons = icons.getHomeIcons())
                .flatMap(icons -> fetchMenus());

        // For guests the news item is emitted ahead of the remote menus.
        if (!authManager.isLoggedIn()) {
            iconsAndMenusObservable = iconsAndMenusObservable.startWith(fetchNews(context));
        }

        // Emission order is news (guests only), menus, settings, training mode, then the
        // all-products placeholder, because concatWith waits for each source to complete. The
        // collected list holds every emitted item, including those titled Home or Contact Us that
        // were not added to the main menu.
        return iconsAndMenusObservable.concatWith(Observable.just(settings)).concatWith(trainingModeObservable).concatWith(prefetchProducts(context)).doOnNext(i -> {
            if (i.getText().equals(CONTACT_US_TITLE)) {
                // Contact Us goes into settings just before its last two children. With user
                // settings of notifications, logout and about, 3 - 2 puts it at index 1, before
                // logout. Menus are emitted before settings, so putChildren(settings) later
                // overwrites its ancestors with the path through settings.
                settings.insertChildAtIndex(i, settings.getChildren().size() - 2);
            } else if (!i.getText().equals(HOME_TITLE)) {
                mainMenu.addChild(i);
            }
            // Every top-level item is given the same ancestors list, which holds only the main
            // menu.
            i.setAncestors(ancestors);
            navigationItems.put(i.getId(), i);
            putChildren(i);
        }).toList().map(ArrayList::new).toObservable();
    }

    /**
     * Walks the subtree depth-first. Each level copies the parent's ancestors and appends a
     * BACK_STACK item built from the parent. For item X under the main menu, a child gets [main
     * menu, back(X)] and a grandchild gets [main menu, back(X), back(child)].
     */
    private void putChildren(NavigationItem item) {
        List<NavigationItem> ancestors = new ArrayList<>(item.getAncestors());
        ancestors.add(new NavigationItem(item, NavigationItemType.BACK_STACK));

        for (NavigationItem child : item.getChildren()) {
            child.setAncestors(ancestors);
            navigationItems.put(child.getId(), child);
            putChildren(child);
        }
    }

    /**
     * Products become children of allProducts, with ancestors ending in a BACK_STACK item for
     * allProducts, and their subtrees are registered like menu items. After consolidate, the whole
     * node is cached to PRODUCT_BROWSER.cache using the injected context, and the same node
     * instance is returned.
     */
    private NavigationItem putProductChildren(List<NavigationItem> products) {
        List<NavigationItem> ancestors = new ArrayList<>(allProducts.getAncestors());

        ancestors.add(new NavigationItem(allProducts, NavigationItemType.BACK_STACK));

        for (NavigationItem product : products) {
            allProducts.addChild(product);
            product.setAncestors(ancestors);
            navigationItems.put(product.getId(), product);
            putChildren(product);
        }

        ExtensionsKt.consolidate(allProducts);
        persistenceManager.cache(this.context, "PRODUCT_BROWSER.cache", allProducts);

        return allProducts;
    }

    /**
     * Encodes the fragment class as a view URI that getDetailFragmentFromItem turns back into a
     * fragment.
     */
    private Observable<NavigationItem> fetchNews(Context context) {
        Uri uri = Uri.fromParts("view", NewsFragment.class.getName(), null);
        return Observable.just(new NavigationItem(context.getResources().getString(R.string.news), uri.toString()));
    }

    /**
     * Uses private menus when logged in and public menus otherwise. Each resulting item's leaves
     * are appended to leafs as it arrives.
     */
    private Observable<NavigationItem> fetchMenus() {
        Log.d(TAG, "Fetching Menus");
        if (authManager.isLoggedIn()) {
            return menuManager.fetchPrivateMenus().flatMap(MenuResponse::getResponseAsNavigationItem).doOnNext(l -> leafs.addAll(l.getLeafs()));
        } else {
            return menuManager.fetchPublicMenus().flatMap(MenuResponse::getResponseAsNavigationItem).doOnNext(l -> leafs.addAll(l.getLeafs()));
        }
    }

    private Observable<HomeIconsResponse> fetchIcons() {
        if (authManager.isLoggedIn()) {
            return menuManager.fetchPrivateIcons();
        } else {
            return menuManager.fetchPublicIcons();
        }
    }

    /**
     * Assigns allProducts while the chain is being built, before any subscription, so
     * fetchAllProducts can use it even if this stream has not run yet.
     */
    private Observable<NavigationItem> prefetchProducts(Context context) {
        allProducts = new NavigationItem(context.getString(R.string.all_products), NavigationItemType.LOADING);
        return Observable.just(allProducts);
    }

    /**
     * Also makes Home the selected item on every build, replacing any earlier selection.
     */
    private NavigationItem getHomeMenu(Context context) {
        Uri uri = Uri.fromParts("view", HomeFragment.class.getName(), null);
        NavigationItem i = new NavigationItem(context.getResources().getString(R.string.home), uri.toString());
        setSelectedItem(i);
        i.setType(NavigationItemType.URL);
        return i;
    }

    /**
     * Children in order: notifications; fingerprint, only on API 23+ when the preference is on,
     * hardware is detected and a fingerprint is enrolled; log out; about.
     */
    private NavigationItem getUserSettings(Context context) {
        NavigationItem returnItem = new NavigationItem(context.getString(R.string.settings), NavigationItemType.CHILD);
        // Logout clears training center data and drops stored encrypted credentials unless the
        // retain preference is set. It then logs out and opens AuthActivity with true.
        NavigationItem logout = new NavigationItem(context.getString(R.string.log_out), () -> {
            trainingManager.setTrainingCenterData(null, false);
            if (!persistenceManager.getShouldRetainCredentialsOnLogout()) {
                persistenceManager.clearEncryptedCredentials();
            }
            authManager.logout();
            AuthActivity.Companion.startActivity(context, true);
        });
        NavigationItem notifications = new NavigationItem(NavigationItemType.PUSH_NOTIFICATIONS);
        NavigationItem about = new NavigationItem(NavigationItemType.ABOUT, getVersionDisplay());

        returnItem.addChild(notifications);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && persistenceManager.getUsesFingerprint() && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
            returnItem.addChild(new NavigationItem(NavigationItemType.FINGERPRINT));
        }
        returnItem.addChild(logout);
        returnItem.addChild(about);
        return returnItem;
    }

    private NavigationItem getGuestSettings(Context context) {
        NavigationItem returnItem = new NavigationItem(context.getString(R.string.settings), NavigationItemType.CHILD);

        // On phones this opens AuthActivity with false. Otherwise it calls loginItemCallback,
        // which must be set through setLoginItemCallback before the item is chosen, or a
        // NullPointerException follows.
        NavigationItem login = new NavigationItem(context.getString(R.string.log_in), () -> {
            if (context.getResources().getBoolean(R.bool.is_phone)) {
                AuthActivity.Companion.startActivity(context, false);
            } else {
                loginItemCallback.onLoginItemSelected();
            }
        });
        NavigationItem notifications = new NavigationItem(NavigationItemType.PUSH_NOTIFICATIONS);
        NavigationItem about = new NavigationItem(NavigationItemType.ABOUT, getVersionDisplay());

        returnItem.addChild(notifications);
        returnItem.addChild(login);
        returnItem.addChild(about);
        return returnItem;
    }

    /**
     * A product group takes priority over the URL. Otherwise the URL scheme decides: http and
     * https open a UrlViewFragment, and view instantiates the class named by the scheme-specific
     * part. For example, view:com.example.Foo#bar gives class com.example.Foo with ARG_FRAGMENT
     * set to bar.
     */
    public Fragment getDetailFragmentFromItem(Context context, NavigationItem payload) {
        Fragment targetFragment;

        if (payload.productInstanceGroup == null) {
            Uri uri = Uri.parse(payload.getUrl());
            String scheme = uri.getScheme();
            // A URL without a scheme leaves scheme null, and switching on a null String throws
            // NullPointerException before the default branch is reached.
            switch (scheme) {
                case "https":
                case "http":
                    targetFragment = UrlViewFragment.Companion.newInstance(payload.getUrl(), payload.getText());
                    break;
                case "view":
                    String targetFragmentClass = uri.getSchemeSpecificPart();
                    String targetFragmentFragment = uri.getFragment();
                    try {
                        if (targetFragmentFragment == null) {
                            targetFragment = Fragment.instantiate(context, targetFragmentClass);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString(ARG_FRAGMENT, targetFragmentFragment);
                            targetFragment = Fragment.instantiate(context, targetFragmentClass, bundle);
                        }
                    } catch (Fragment.InstantiationException e) {
                        // Instantiation failures are reported and then rethrown unchecked, so
                        // callers always get either a fragment or an exception.
                        ErrorHandler.handleError(context, e);
                        throw new RuntimeException(e.getMessage());
                    }
                    break;
                default:
                    throw new RuntimeException("Url did not contain 'https', 'http', or 'view' schemes");
            }
        } else {
            try {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ProductGroupFragment.PAYLOAD", payload.productInstanceGroup);
                targetFragment = Fragment.instantiate(context, ProductGroupFragment.class.getName(), bundle);
            } catch (Fragment.InstantiationException e) {
                ErrorHandler.handleError(context, e);
                throw new RuntimeException(e.getMessage());
            }
        }

        return targetFragment;
    }

    /**
     * Replaces every occurrence of the placeholder. requireNonNull throws NullPointerException if
     * getSsoToken returns null, and URLs without the placeholder are returned unchanged.
     */
    public String replaceSSOTokenForIcon(HomeIcon icon) {
        if (icon.getUrl().contains("__SSOTOKEN__")) {
            return icon.getUrl().replace("__SSOTOKEN__",
                    Objects.requireNonNull(authManager.getSsoToken()));
        } else {
            return icon.getUrl();
        }
    }

    /**
     * Falls back to the version error string when the package lookup fails.
     */
    private String getVersionDisplay() {
        String versionDisplay = "";

        try {
            versionDisplay = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionDisplay = context.getString(R.string.version_error);
        }
        return versionDisplay;
    }

    /**
     * Filters homeIcons in place and returns the same list, so removals persist across calls.
     * Walking backward keeps the indices of unvisited icons stable after a removal. homeIcons
     * stays null until a build has received icons.
     */
    public List<HomeIcon> getHomeIcons() {
        for (int i = homeIcons.size() - 1; i >= 0; i--) {
            if (!homeIcons.get(i).isHomeScreenIcon()) {
                homeIcons.remove(homeIcons.get(i));
                continue;
            }
            if (homeIcons.get(i).getTarget().equals("cardboard") && !hasGyroscope()) {
                homeIcons.remove(homeIcons.get(i));
            }
        }
        return homeIcons;
    }

    public NavigationItem getAllProducts() { return allProducts; }

    /**
     * The literal All Products returns the root node. Other names match only direct children by
     * exact text, and the first match wins. Null means no match, and a NullPointerException is
     * thrown if no navigation fetch has set allProducts.
     */
    public NavigationItem getNavItemForCategory(String categoryName) {
        if (categoryName.equals("All Products")) {
            return allProducts;
        } else {
            for (NavigationItem navItem : allProducts.getChildren()) {
                Log.d(TAG, navItem.getText());
                if (navItem.getText().equals(categoryName)) {
                    return navItem;
                }
            }
        }
        return null;
    }

    public void setLoginItemCallback(NavigationItemAdapter.LoginItemCallback loginItemCallback) { this.loginItemCallback = loginItemCallback; }

    public List<NavigationItem> getLeafs() { return leafs; }

    public boolean isProductRequestDisposed() { return isProductRequestDisposed; }

    public boolean hasGyroscope() { return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE); }

    /**
     * Removes entries in place, walking backward so that removals do not skip any. Items with null
     * text are kept.
     */
    private List<NavigationItem> scrubMenus(List<NavigationItem> navList) {
        for (int i = navList.size() - 1; i >= 0; i--) {
            if (navList.get(i).getText() != null && navList.get(i).getText().equals(context.getString(R.string.vr_sneak_peek))) {
                navList.remove(navList.get(i));
            }
        }
        return navList;
    }

}
