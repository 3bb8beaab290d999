/*
 * Hosts a screen made of a left drawer holding a stack of NavigationListFragment menus, a right
 * drawer holding the cart, a detail container for the selected content, a toolbar and a beacon
 * banner footer. Menu moves push and pop UUIDs in navigationIds, whose last entry names the menu
 * on show. That list is saved as JSON and used to rebuild the menu after recreation. On a fresh
 * start onCreate fetches the guest or user navigation, then createHomeNavigationFragment installs
 * the menu and a default detail and loads the product list. Fragment lifecycle callbacks and
 * setDetailFragment keep the toolbar's colour, title and back or menu icon in step with the detail
 * shown.
 */
package com.galrero.contractor.ui.navigation;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.pushnotifications.PushNotificationType;
import com.galrero.contractor.ui.HomeFragment;
import com.galrero.contractor.ui.cart.CartFragment;
import com.galrero.contractor.ui.cart.CartManager;
import com.galrero.contractor.ui.dialog.EnableBluetoothDialogFragment;
import com.galrero.contractor.ui.dialog.EnableLocationDialogFragment;
import com.galrero.contractor.ui.dialog.TrainingModeDialogFragment;
import com.galrero.contractor.ui.main.BeaconActivity;
import com.galrero.contractor.ui.productbrowser.ProductBrowserFragment;
import com.galrero.contractor.ui.productgroup.ProductGroupFragment;
import com.galrero.contractor.ui.search.SearchActivity;
import com.galrero.contractor.ui.webview.UrlViewFragment;
import com.galrero.contractor.utils.NetworkUtils;
import com.galrero.contractor.views.BeaconBannerView;
import com.galrero.contractor.webservices.managers.DownloadManager;
import com.galrero.contractor.webservices.managers.ProductManager;
import com.galrero.contractor.webservices.managers.TrainingManager;
import com.galrero.contractor.webservices.managers.UserManager;
import com.galrero.contractor.webservices.models.ProductGroup;
import com.galrero.contractor.webservices.models.training.Product;
import com.stablekernel.standardlib.ErrorHandler;
import com.stablekernel.standardlib.Log;
import com.stablekernel.standardlib.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

@SuppressWarnings("ConstantConditions")
public class NavigationDrawerActivity extends BeaconActivity implements EnableBluetoothDialogFragment.EnableBluetoothCallback,
                                                                        EnableLocationDialogFragment.EnableLocationCallback,
                                                                        HomeFragment.HomeFragmentNavigationCallback,
                                                                        BeaconBannerView.BeaconBannerCallBack
{
    private static final String TAG = "Root";
    /**
     * Request code given to every NavigationListFragment this activity creates. onActivityResult
     * closes the drawers when a result arrives with it.
     */
    private static final int REQUEST_SELECT = 1;

    private static final String SAVED_IDS = "SAVED_IDS";
    private static final String SAVED_BEACON_FOOTER_VISIBLE = "SAVED_BEACON_FOOTER_VISIBLE";
    /**
     * Banner translationY when fully shown. The hidden position is the banner's own height, so the
     * banner slides down out of view rather than changing visibility.
     */
    private static final int BEACON_FOOTER_ORIGIN = 0;

    private static final String ERROR_FETCH_MENU = "Failed to fetch menu";
    private static final String ERROR_FETCH_PRODUCTS = "Failed to fetch products";

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private TextView toolbarTitleTextView;
    private ImageView cartIcon, searchIcon;
    private NavigationListFragment navigationListFragment;
    private Fragment detailFragment;
    private CartManager.CartStateListener cartStateListener;

    /**
     * Trail of menu ids from the main menu to the one shown. addNavigationFragment appends,
     * popBackStack trims, and the last entry is the current menu.
     */
    private List<UUID> navigationIds = new ArrayList<>();
    /**
     * Gson needs the full generic type to turn the saved JSON back into a List of UUID, because
     * List<UUID>.class is not expressible under type erasure.
     */
    private static final Type serializableListType = new TypeToken<List<UUID>>() {}.getType();
    private Toolbar toolbar;
    private BeaconBannerView beaconBannerView;
    private Product currentProduct;

    private EMVideoView videoView;
    private LinearLayout productVideoLayout;
    private String videoUrl;
    private ImageButton playButton;

    @Inject AuthManager authManager;
    @Inject UserManager userManager;
    @Inject DownloadManager downloadManager;
    @Inject ProductManager productManager;
    @Inject NavigationManager navigationManager;
    @Inject FirebaseAnalytics firebaseAnalytics;
    @Inject TrainingManager trainingManager;
    @Inject CartManager cartManager;

    /**
     * FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK makes this activity the root of a fresh task and
     * finishes any activities already in it.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NavigationDrawerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_navigation_drawer);

        // Fills the @Inject manager fields. Everything below uses them, so injection must come
        // before any of it.
        ContractorApplication.getComponent().inject(this);

        // Registered recursively (true), so nested child fragments also drive the toolbar title
        // and colour.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment f) {
                super.onFragmentStarted(fm, f);
                if(f instanceof ProductBrowserFragment) {
                    setToolbarName(R.string.product_browser);
                }
                else if(f instanceof HomeFragment) {
                    setToolbarName(R.string.home);
                }
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                // A UrlViewFragment gets a back arrow only when it was pushed onto the back stack.
                // Otherwise the menu icon set elsewhere stays.
                if(f instanceof UrlViewFragment) {
                    setToolbarColor(ToolbarColor.DARK);
                    if(fm.getBackStackEntryCount() != 0) {
                        resetToolbar(false);
                    }
                }
                else if (f instanceof ProductBrowserFragment) {
                    setToolbarColor(ToolbarColor.DARK);
                    resetToolbar(false);
                }
                else if (f instanceof ProductGroupFragment) {
                    if (fm.getBackStackEntryCount() != 0) {
                        setToolbarColor(ToolbarColor.DARK);
                        resetToolbar(false);
                    }
                }
                else if (f instanceof HomeFragment) {
                    setToolbarColor(ToolbarColor.LIGHT);
                }
            }
        }, true);

        // Only the phone layout has the product video views, so on tablets videoView, playButton
        // and productVideoLayout stay null.
        if (getResources().getBoolean(R.bool.is_phone)) {
            setupPhoneUI();
        }
        beaconBannerView = findViewById(R.id.beacon_banner_view);
        // The banner starts slid out of view. It slides in only when entering beacon proximity or
        // when restored as visible below.
        hideFooter();

        setUpProximityBeacons();

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SAVED_IDS)) {
                String savedIds = savedInstanceState.getString(SAVED_IDS);

                if (savedIds != null) {
                    // Restores the menu trail so the list fragment for its last id can be rebuilt
                    // further down.
                    navigationIds = new Gson().fromJson(savedIds, serializableListType);
                }
            }
            beaconBannerView.setVisibility(savedInstanceState.getInt(SAVED_BEACON_FOOTER_VISIBLE));
            if (beaconBannerView.getVisibility() == View.VISIBLE) {
                setupBeaconBannerUI();
            }
        }

        toolbarTitleTextView = findViewById(R.id.toolbar_title);
        cartIcon = findViewById(R.id.cart_icon);

        // The cart drawer content is replaced with a new CartFragment here and again whenever the
        // cart drawer starts sliding open.
        getSupportFragmentManager().beginTransaction().replace(R.id.cart_container, CartFragment.newInstance()).commit();

        // The end (cart) drawer is locked against swiping, so this icon is the way to open it.
        cartIcon.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.END));

        searchIcon = findViewById(R.id.search_icon);
        searchIcon.setOnClickListener(v -> SearchActivity.Companion.startActivity(NavigationDrawerActivity.this));

        //Tint the cart icon when the cart already has items
        if(!cartManager.isEmpty()) {
            cartIcon.setColorFilter(ContextCompat.getColor(this, R.color.primary), PorterDuff.Mode.SRC_IN);
        }

        //Change color of cart icon when items are added/removed
        cartManager.addCartStateListener(cartStateListener = isEmpty -> {
            ValueAnimator anim = new ValueAnimator();
            if(isEmpty) {
                anim.setIntValues(ContextCompat.getColor(this, R.color.primary), ContextCompat.getColor(this, R.color.light_gray));
            }
            else {
                anim.setIntValues(ContextCompat.getColor(this, R.color.light_gray), ContextCompat.getColor(this, R.color.primary));
            }
            anim.setDuration(getResources().getInteger(R.integer.cart_icon_animation_duration));
            anim.setEvaluator(new ArgbEvaluator());
            anim.addUpdateListener(valueAnimator -> cartIcon.setColorFilter(((Integer) valueAnimator.getAnimatedValue()), PorterDuff.Mode.SRC_IN));

            anim.start();
        });

        // Find the drawer within the layout
        drawerLayout = findViewById(R.id.drawer_layout);

        // Locking the cart drawer closed stops it opening by an edge swipe. The toggle below
        // unlocks it while open and locks it again when closed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.cart_container));

        if (drawerLayout != null) {
            toolbar = findViewById(R.id.action_bar_toolbar);
            // Create drawer toggle
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_navigation, R.string.close_navigation){
                @Override
                public void onDrawerOpened(View drawerView) {
                    // findViewById on a view returns that view when its own id matches, so this
                    // equality holds for the cart drawer and not for the navigation drawer.
                    if (drawerView == drawerView.findViewById(R.id.cart_container)) {
                        // Unlocking while open lets the user swipe the cart drawer shut.
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, drawerView);
                    }
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    if (drawerView == drawerView.findViewById(R.id.cart_container)) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerView);
                    }
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    super.onDrawerSlide(drawerView, slideOffset);
                    // The check on isDrawerOpen means the cart is rebuilt only while it is opening
                    // or closing, not once it has fully opened.
                    if (drawerView.getId() == R.id.cart_container &&
                            slideOffset <= 1 &&
                            !drawerLayout.isDrawerOpen(Gravity.END)
                            ) {
                        //Recreate the cart fragment while the cart drawer is sliding open
                        getSupportFragmentManager().beginTransaction().replace(R.id.cart_container, CartFragment.newInstance()).commit();
                    }
                }
            };
            // Turning the drawer indicator off lets the custom icons below show, with the click
            // handler below opening the start drawer.
            drawerToggle.setDrawerIndicatorEnabled(false);

            if (getResources().getBoolean(R.bool.is_phone)) {
                drawerToggle.setHomeAsUpIndicator(R.drawable.icon_menu);
            }
            else {
                drawerToggle.setHomeAsUpIndicator(R.drawable.icon_menu_white);
            }

            drawerToggle.setToolbarNavigationClickListener(v -> drawerLayout.openDrawer(Gravity.START));

            drawerLayout.setDrawerListener(drawerToggle);

        }

        // Only a fresh start fetches the navigation. A guest (implicit token) gets the guest menu;
        // a signed-in user gets theirs. On recreation the menu is rebuilt from the saved trail and
        // the detail fragment the FragmentManager restored is picked up again.
        if (savedInstanceState == null) {
            if (authManager.isTokenImplicit()) {
                fetchGuestNavigation();
            }

            else {
                fetchUserNavigation();
            }
        }
        else if (navigationIds.size() > 0){
            // The list fragment shown is the one for the deepest menu in the saved trail, e.g.
            // trail [main, tools] rebuilds the tools menu.
            navigationListFragment = NavigationListFragment.Companion.newInstance(REQUEST_SELECT, navigationIds.get(navigationIds.size() - 1));
            detailFragment = getSupportFragmentManager().findFragmentById(R.id.detail_container);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.list_container, navigationListFragment)
                    .commit();
        }

        if (savedInstanceState == null && getIntent().hasExtra("type")) {
            String id = getIntent().getStringExtra("destination");
            // The "type" extra must hold a non-null PushNotificationType. "destination" is read as
            // a product id for PRODUCT and as a URL for the other types. A recreated activity keeps
            // the detail it had.
            PushNotificationType type = (PushNotificationType) getIntent().getExtras().get("type");
            switch (type) {
                case PRODUCT:
                    navigationManager.setSelectedItem(null);
                    navigateToProductDetails(id);
                    break;
                case URL:
                case PDF:
                case IMAGE:
                case VIDEO:
                    navigateToWebViewer(id);
                    break;
            }
        }
        // Permission and Bluetooth checks run on every creation, restored or not. The runtime
        // permission request exists only from API 23 (M).
        checkBluetoothPermission();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener added in onCreate.
        cartManager.removeCartStateListener(cartStateListener);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the menu trail and the banner's visibility. onCreate reads both keys back.
        String json = new Gson().toJson(navigationIds, serializableListType);
        outState.putString(SAVED_IDS, json);
        outState.putInt(SAVED_BEACON_FOOTER_VISIBLE, beaconBannerView.getVisibility());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            // Pass any configuration change to the drawer toggles
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // Any NavigationListFragment result closes the drawers. Other request codes go to the
            // superclass.
            case REQUEST_SELECT:
                closeDrawer();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, start or end, before any fragment or activity
        // navigation.
        if (isDrawerOpen()) {
            closeDrawer();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * BeaconActivity hook: entering a beacon region decides which banner, if any, to show.
     */
    @Override
    protected void enteredBeaconProximity() {
        setupBeaconBannerUI();
    }

    @Override
    protected void exitedBeaconProximity() {
        hideFooter();
    }

    @Override
    protected void refreshSideNavigationView() {
        // Does nothing until a navigation list fragment has been created or restored.
        if (navigationListFragment != null) {
            navigationListFragment.refreshMenuItems();
        }
    }

    @Override
    public void onBeaconButtonClicked(Product product) {
        // In training mode a signed-in user gets the training dialog instead of the product page.
        if (authManager.isLoggedIn() && trainingManager.isTrainingModeEnabled()) {
            TrainingModeDialogFragment.newInstance().show(getSupportFragmentManager(), TAG);
        } else {
            setDetailFragment(UrlViewFragment.Companion.newInstance(product.getProductPageUrl(), product.getName()));
            // Remembering the product stops setupBeaconBannerUI from offering the same product
            // again while it is still the current one.
            currentProduct = product;
            hideFooter();
        }
    }

    @Override
    public void onEnableBluetooth() {
        startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    @Override
    public void onEnableLocation() {
        // Called from EnableLocationDialogFragment. It repeats the whole permission request, which
        // shows that dialog again if still denied.
        checkPermissions();
    }

    @Override
    public void onFragmentNavigation() {
        resetToolbar(true);
    }

    /**
     * Puts a back arrow on the toolbar. With showDetailOnBack true, back rebuilds the detail for
     * the navigation item selected in NavigationManager and restores the menu icon and
     * drawer-opening click. With false, back pops the fragment back stack.
     */
    public void resetToolbar(boolean showDetailOnBack) {
        toolbar.setNavigationIcon(R.drawable.back_arrow_dark_gray);

        if (showDetailOnBack) {
            toolbar.setNavigationOnClickListener(view -> {
                setDetailFragment(navigationManager.getDetailFragmentFromItem(NavigationDrawerActivity.this, navigationManager.getSelectedItem()));

                toolbar.setNavigationIcon(R.drawable.icon_menu);
                toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(Gravity.START));
            });
        } else {
            toolbar.setNavigationOnClickListener(view -> getSupportFragmentManager().popBackStack());
        }
    }

    public void setToolbarName(@StringRes int resId) {
        toolbar.setTitle(resId);
    }

    /**
     * LIGHT is the home look: gradient background, white icons and title, and a menu icon that
     * opens the start drawer. DARK switches to a flat gray background with dark icons and title,
     * and changes only the toggle's indicator, so a back arrow already set on the toolbar stays.
     * Any other value throws.
     */
    public void setToolbarColor(ToolbarColor color) {
        switch (color) {
            case LIGHT:
                toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.home_top_gradient));
                toolbar.setNavigationIcon(R.drawable.icon_menu_white);
                toolbar.setNavigationOnClickListener(view -> drawerLayout.openDrawer(Gravity.START));

                searchIcon.setImageResource(R.drawable.icon_search_white);
                cartIcon.setImageResource(R.drawable.icon_cart_white);

                toolbarTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.white));

                break;

            case DARK:
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.lighter_gray));

                searchIcon.setImageResource(R.drawable.icon_search);
                cartIcon.setImageResource(R.drawable.icon_cart);
                drawerToggle.setHomeAsUpIndicator(R.drawable.icon_menu);

                toolbarTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.darker_gray));

                break;

            default:
                throw new RuntimeException("Unrecognized value for ToolbarColor");
        }
    }

    private void setupPhoneUI() {
        // Video Product Layout
        productVideoLayout = findViewById(R.id.product_video_layout);

        videoView = findViewById(R.id.product_video_view);
        playButton = findViewById(R.id.play_video_button);

        // Once a video is prepared its controls hide at once and playback starts without user
        // action.
        videoView.setOnPreparedListener(() -> {
            videoView.getVideoControls().hideDelayed(0);
            videoView.start();
        });

        videoView.setOnCompletionListener(() -> {
            videoView.getVideoControls().hideDelayed(0);
            // The play button appears only after a video completes, so it acts as a replay.
            playButton.setVisibility(View.VISIBLE);
        });

        videoView.setOnErrorListener(() -> {
            Log.e(TAG, "VID URI " + videoView.getVideoUri().toString(), null);
            ToastUtil.show(this, R.string.unable_to_play_video);
            // Returning false reports the error as not handled, after logging the URI and showing
            // a toast.
            return false;
        });

        Button closeButton = findViewById(R.id.close_video_button);
        closeButton.setOnClickListener((v) -> {
            videoView.stopPlayback();
            productVideoLayout.setVisibility(View.GONE);
        });

        playButton.setVisibility(View.GONE);
        playButton.setOnClickListener(v -> {
            // Restart works only once a video URI has been set.
            if (videoView.getVideoUri() != null) {
                playButton.setVisibility(View.GONE);
                videoView.restart();
            }
        });
    }

    /**
     * The viewer gets no title; the URL comes from the push notification's destination extra.
     */
    private void navigateToWebViewer(String url) {
        setDetailFragment(UrlViewFragment.Companion.newInstance(url, null));
    }

    private void navigateToProductDetails(String productId) {
        // If no product group contains the product, nothing changes and the current detail stays.
        ProductGroup productGroup = productManager.getProductGroupByProductId(productId);
        if (productGroup != null) {
            String title = productGroup.getGroupName();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("productGroup", new JSONObject(new Gson().toJson(productGroup)));
            } catch (JSONException e) {
                // Any failure to rebuild the Gson output as a JSONObject ends in a
                // RuntimeException.
                throw new RuntimeException(TAG, e);
            }
            // The inner URI uses the category name as its scheme and the JSON as its
            // scheme-specific part. The outer "view" URI names ProductGroupFragment and carries
            // the inner URI as its fragment. fromParts percent-encodes both parts. For example,
            // category "tanks" gives the inner URI "tanks:{"productGroup":{...}}" before encoding,
            // which ProductGroupFragment reads as a ProductInstanceGroup.
            Uri uri = Uri.fromParts(productGroup.getCategoryName(), jsonObject.toString(), null);
            Uri nUri = Uri.fromParts("view", ProductGroupFragment.class.getName(), uri.toString());
            NavigationItem item = new NavigationItem(title, nUri.toString());

            // The detail fragment is built from the synthetic item the same way as from a real
            // menu entry.
            setDetailFragment(navigationManager.getDetailFragmentFromItem(this, item));
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean isDrawerOpen() {
        if(drawerLayout != null){
            return (drawerLayout.isDrawerOpen(Gravity.START) || drawerLayout.isDrawerOpen(Gravity.END));
        }
        return false;
    }

    /**
     * Replaces the detail without adding a back-stack entry, so back does not return to the
     * previous detail. navigateToDetailFragment below does add one.
     */
    public void setDetailFragment(Fragment detailFragment) {
        setToolbarColor(ToolbarColor.DARK);

        this.detailFragment = detailFragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.detail_container, this.detailFragment)
                .commit();
    }

    public void navigateToDetailFragment(Fragment fragment){
        setToolbarColor(ToolbarColor.DARK);

        detailFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.detail_container, detailFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Slides the child menu in from the right and records its id at the end of the trail, so a
     * save and restore reopens this menu.
     */
    public void addNavigationFragment(NavigationItem item) {

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
                .replace(R.id.list_container, NavigationListFragment.Companion.newInstance(REQUEST_SELECT, item.getId()))
                .commit();

        navigationIds.add(item.getId());

    }

    /**
     * Trims the trail back to the given item. E.g. trail [A, B, C, D] with item B: entries at 3
     * and 2 are removed, leaving [A, B], and B's menu slides in from the left. If the id is
     * absent, indexOf gives -1 and the whole trail is cleared.
     */
    public void popBackStack(NavigationItem item) {
        int currentIndex = navigationIds.size() - 1;

        while(currentIndex > navigationIds.indexOf(item.getId())) {
            navigationIds.remove(currentIndex);
            currentIndex--;
        }

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right)
                .replace(R.id.list_container, NavigationListFragment.Companion.newInstance(REQUEST_SELECT, item.getId()))
                .commit();
    }

    private void fetchUserNavigation() {
        // Results are moved to the Android main thread of RxJava 2 (io.reactivex), while the rx
        // import at the top serves the RxJava 1 permission request.
        navigationManager.fetchUserNavigation(this)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(navigation -> {
                    createHomeNavigationFragment();
                }, e -> {
                    trackError(ERROR_FETCH_MENU);
                });
    }

    private void fetchGuestNavigation() {
        navigationManager.fetchGuestNavigation(this)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(navigation -> {
                    createHomeNavigationFragment();
                }, e -> {
                    trackError(ERROR_FETCH_MENU);
                });
    }

    /**
     * Runs once a menu has loaded. It shows the main menu, starts the product fetch that fills in
     * its product entries, records the main menu id as the root of the trail and sets a default
     * detail.
     */
    private void createHomeNavigationFragment() {
        UUID id = navigationManager.getMainMenu().getId();

        navigationListFragment = NavigationListFragment.Companion.newInstance(REQUEST_SELECT, id);
        navigationManager.fetchAllProducts().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(menuItem -> {
            // Each product item is marked SEPARATED and updates the entry with its id in the list
            // fragment.
            menuItem.setType(NavigationItemType.SEPARATED);
            navigationListFragment.update(menuItem.getId(), menuItem);
        }, e -> {
            // On failure the products entry becomes a disabled "all products" item, the error is
            // handled and tracked, and the completion action below does not run.
            NavigationItem menuItem = new NavigationItem(getString(R.string.all_products), NavigationItemType.DISABLED);
            navigationListFragment.setProductsMenuItem(menuItem);
            ErrorHandler.handleError(this, e);
            trackError(ERROR_FETCH_PRODUCTS);
        }, this::downloadCardboardContent);

        navigationIds.add(id);

        // The fetch can complete after state has been saved, so a plain commit could throw here.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, navigationListFragment)
                .commitAllowingStateLoss();

        // Keeps a detail already chosen, such as one opened from a push notification in onCreate
        // before this asynchronous fetch finished.
        if (detailFragment == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.detail_container, navigationManager.getDetailFragmentFromItem(this, navigationManager.getSelectedItem()))
                    .commitAllowingStateLoss();
        }
    }

    private void setupBeaconBannerUI() {
        // Training mode wins over product proximity. Its banner carries no product and slides in
        // only when fully hidden, i.e. translationY equals the banner height.
        if (authManager.isLoggedIn() && trainingManager.isTrainingModeEnabled()) {
            addBanner(getString(R.string.training_mode_online), getString(R.string.start_training), null);
            if (beaconBannerView.getTranslationY() == beaconBannerView.getHeight()) {
                showFooter();
            }
        } else if (trainingManager.getCurrentProduct() != null && trainingManager.getCurrentProduct() != currentProduct){
            addBanner(getString(R.string.youre_near_equipment, trainingManager.getCurrentProduct().getName()),
                    getString(R.string.learn_more),
                    trainingManager.getCurrentProduct());
            if(beaconBannerView.getTranslationY() > BEACON_FOOTER_ORIGIN) {
                showFooter();
            }
        } else {
            hideFooter();
        }
    }

    /**
     * Sets the banner's content and makes it VISIBLE; the slide in or out is done separately by
     * showFooter and hideFooter.
     */
    private void addBanner(String title, String buttonText, @Nullable Product product) {
        beaconBannerView.setBannerMessage(title);
        beaconBannerView.setButtonText(buttonText);
        beaconBannerView.setBannerProduct(product);
        beaconBannerView.setBannerListener(this);
        beaconBannerView.setVisibility(View.VISIBLE);
    }

    private void showFooter() {
        beaconBannerView.animate().translationY(BEACON_FOOTER_ORIGIN);
    }

    private void hideFooter() {
        // Skips starting a new animation when the banner already sits at its hidden offset.
        if(beaconBannerView.getTranslationY() != beaconBannerView.getHeight()) {
            beaconBannerView.animate().translationY(beaconBannerView.getHeight());
        }
    }

    private void checkPermissions() {
        RxPermissions permissions = new RxPermissions(this);
        // RxPermissions.request emits a single result that is true only when all three permissions
        // are granted.
        permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isGranted -> {
                    if (!isGranted) {
                        // A denial adds the enable-location dialog. commitAllowingStateLoss is
                        // used because the result can arrive after state has been saved.
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(EnableLocationDialogFragment.newInstance(), null);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                    else {
                        // Once granted, the menu and, if none yet, the default detail are
                        // committed again. Nothing happens while the navigation menu has not
                        // loaded.
                        if (navigationListFragment != null) {
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.list_container, navigationListFragment);
                            if (detailFragment == null) {
                                fragmentTransaction.replace(R.id.detail_container,
                                        navigationManager.getDetailFragmentFromItem(this, navigationManager.getSelectedItem()));
                            }
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    }
                }, e -> ToastUtil.show(this, e.getMessage()));
    }

    private void downloadCardboardContent() {
        // Downloads only for a signed-in user on a device with a gyroscope that has no cardboard
        // content yet.
        if (!authManager.isLoggedIn() || !navigationManager.hasGyroscope() || downloadManager.hasCardboardContent()) {
            return;
        }

        // Ask before downloading over a cellular connection
        if (!NetworkUtils.Companion.isCellularConnection()) {
            downloadManager.fetchCardboardFiles();
        }
        else {
            // Over cellular nothing is downloaded here; the event asks any EventBus subscriber to
            // get the user's consent first.
            EventBus.getDefault().post(DownloadManager.DownloadEvent.ASK_PERMISSION);
        }
    }

    /**
     * Toolbar looks used by setToolbarColor: LIGHT for home, DARK for detail content.
     */
    private enum ToolbarColor {
        LIGHT,
        DARK
    }
}
