/*
 * Shows the home icons from NavigationManager as ViewPager pages of up to six buttons, with a row
 * of dots marking the current page. Each button's click action comes from the icon's target
 * keyword or, failing that, its URL. It opens a web view, the product browser, the QR scanner,
 * search or cardboard screens. The grid is rebuilt on each network event from the event bus, and
 * the hosting activity hears of detail navigations through HomeFragmentNavigationCallback.
 */
package com.galrero.contractor.ui;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.analytics.TrackableFragment;
import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.ui.cardboard.CardboardActivity;
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;
import com.galrero.contractor.ui.navigation.NavigationItem;
import com.galrero.contractor.ui.navigation.NavigationManager;
import com.galrero.contractor.ui.productbrowser.ProductBrowserFragment;
import com.galrero.contractor.ui.search.QRScanActivity;
import com.galrero.contractor.ui.search.SearchActivity;
import com.galrero.contractor.ui.webview.UrlViewFragment;
import com.galrero.contractor.utils.NetworkUtils;
import com.galrero.contractor.views.IconButton;
import com.galrero.contractor.webservices.models.HomeIcon;
import com.stablekernel.standardlib.Log;
import com.stablekernel.standardlib.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.collections4.ListUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action0;

public class HomeFragment extends TrackableFragment {
	@Inject NavigationManager navigationManager;
	@Inject FirebaseAnalytics firebaseAnalytics;
	@Inject EventBus eventBus;
	@Inject PersistenceManager persistenceManager;
	private LinearLayout viewPagerIndicator;
	private ViewPager viewPager;
	/**
	 * Replaced on each setupGridViewUI call. The page listener reads the current one for the page
	 * count.
	 */
	private HomeIconAdapter homeIconAdapter;
	/**
	 * Fixed row count for each page's grid on portrait tablets.
	 */
	private static int TABLET_PORTRAIT_ROW_COUNT = 2;
	/**
	 * Divisor for the phone row count: rows are the icon count over two, rounded up.
	 */
	private static int PHONE_COLUMN_COUNT = 2;

	private static final String TAG = HomeFragment.class.getSimpleName();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContractorApplication.getComponent().inject(this);
		// A retained fragment keeps onCreate and onDestroy to one call each across configuration
		// changes, so the bus registration below stays paired with its unregister.
		setRetainInstance(true);
		eventBus.register(this);
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home_screen, container, false);
		viewPagerIndicator = view.findViewById(R.id.viewpager_indicator);
		viewPager = view.findViewById(R.id.viewpager);

		// Views are recreated after rotation even though the fragment is retained, so the adapter
		// is attached to the new ViewPager here.
		setupGridViewUI();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		firebaseAnalytics.setCurrentScreen(getActivity(), TAG, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		eventBus.unregister(this);
	}

	@Override
	public String getTrackingTag() {
		return TAG;
	}

	/**
	 * Delivered on the main thread because it rebuilds views, and only while the view exists.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(NetworkUtils.NetworkEvent event) {
		if (getView() != null) setupGridViewUI();
	}

	private void navigateToPage(HomeIcon icon) {
		firebaseAnalytics.logEvent(getString(R.string.var_home_event, icon.getDisplayName()), null);
		String url = navigationManager.replaceSSOTokenForIcon(icon);
		((NavigationDrawerActivity)getActivity()).navigateToDetailFragment(UrlViewFragment.Companion.newInstance(url, icon.getDisplayName()));
		onFragmentNavigation();
	}

	private void navigateToProductBrowser(String category) {
		// A product request still running shows the downloading message. Only once it has finished
		// does an empty product tree count as a download error.
		if (!navigationManager.isProductRequestDisposed()) {
			Toast.makeText(getContext(), R.string.products_downloading, Toast.LENGTH_LONG).show();
			return;
		}
		if (!navigationManager.getAllProducts().hasChildren()) {
			Toast.makeText(getContext(), R.string.product_download_error, Toast.LENGTH_LONG).show();
			return;
		}
		// An unknown category gives null, and the tap then does nothing.
		NavigationItem item = navigationManager.getNavItemForCategory(category);
		if (item != null) {
			// The item is written to the cache before the browser opens; newInstance takes no
			// arguments.
			persistenceManager.cache(getContext(), "PRODUCT_BROWSER.cache", item);
			((NavigationDrawerActivity)getActivity()).navigateToDetailFragment(ProductBrowserFragment.Companion.newInstance());
			onFragmentNavigation();
		}
	}

	private void navigateToQRScanFragment() {
		// Without loaded products the scanner stays closed and the downloading message is shown.
		if(navigationManager.getAllProducts().hasChildren()) {
			// Below Android 6.0 the camera permission is granted at install, so the scanner opens
			// directly. From 6.0 on it is requested at run time.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				QRScanActivity.Companion.startActivity(getContext());
			} else {
				new RxPermissions(getActivity()).request(Manifest.permission.CAMERA).subscribe((Boolean isGranted) -> {
					if(isGranted) {
						QRScanActivity.Companion.startActivity(getContext());
					} else {
						ToastUtil.show(getActivity(), R.string.enable_camera_permission);
					}
				}, this::handlePermissionRequestError);
			}
		} else {
			Toast.makeText(getContext(), R.string.products_downloading, Toast.LENGTH_LONG).show();
		}
	}

	private void handlePermissionRequestError(Throwable e) {
		ToastUtil.show(getActivity(), e.getMessage());
	}

	private void onFragmentNavigation() {
		// Any exception, whether from the cast when the context lacks the interface or from the
		// callback itself, is rethrown as this RuntimeException.
		try {
			((HomeFragmentNavigationCallback) getContext()).onFragmentNavigation();
		} catch (Exception e) {
			throw new RuntimeException("This context does not implement " + HomeFragmentNavigationCallback.class.getSimpleName());
		}
	}

	private void setupGridViewUI() {
		// A new adapter is built on each call, so it reflects whatever getHomeIcons returns at
		// that moment.
		homeIconAdapter = new HomeIconAdapter(getContext(), navigationManager.getHomeIcons());
		viewPager.setAdapter(homeIconAdapter);
		// Keeps up to two pages on each side of the current one alive instead of recreating them
		// during swipes.
		viewPager.setOffscreenPageLimit(2);
		// Clearing first stops repeated calls from stacking listeners on the same ViewPager.
		viewPager.clearOnPageChangeListeners();
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				updateViewPagerIndicator(homeIconAdapter.getCount(), position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// A newly set adapter shows the first page, so the dots start at index 0.
		updateViewPagerIndicator(homeIconAdapter.getCount(), 0);
	}

	private void updateViewPagerIndicator(int numPages, int currentPage) {
		// INVISIBLE hides a single page's dot but keeps its space in the layout.
		if (numPages == 1) {
			viewPagerIndicator.setVisibility(View.INVISIBLE);
			return;
		}

		viewPagerIndicator.setVisibility(View.VISIBLE);
		// Dots are rebuilt from scratch on every page change. For 3 pages with page 1 current,
		// they read unselected, selected, unselected.
		viewPagerIndicator.removeAllViews();

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		params.setMargins(4,0,4,0);
		for (int i = 0; i < numPages; ++i) {
			ImageView indicator = new ImageView(getContext());
			if (i == currentPage) {
				indicator.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_dot));
			} else {
				indicator.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.unselected_dot));
			}
			viewPagerIndicator.addView(indicator, params);
		}
	}

	/**
	 * Error bodies must be JSON with a non-empty "ErrorList" array, and its first entry is shown.
	 * Anything that fails to parse shows the HTTP error's own message.
	 */
	@Override public void handleError(Throwable throwable) {
		if (throwable instanceof HttpException) {
			ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
			String errorMessage;
			try {
				// A null error body also throws here and falls into the catch.
				JSONObject jsonObject = new JSONObject(responseBody.string());
				JSONArray errorList = (JSONArray) jsonObject.get("ErrorList");
				errorMessage = errorList.get(0).toString();
			} catch (Exception e) {
				errorMessage = throwable.getMessage();
			}
			ToastUtil.show(getActivity(), errorMessage);
		} else {
			ToastUtil.show(getActivity(), throwable.getMessage());
			// Only non-HTTP failures are logged; HTTP ones are just shown.
			Log.e(TAG, throwable.getMessage(), null);
		}
	}

	/**
	 * Adapter allows us to have multiple pages of home icon buttons
	 */
	private class HomeIconAdapter extends PagerAdapter {
		/**
		 * Page size shared by partition and getCount, which keeps batch indexes and page positions
		 * in step.
		 */
		private int ICONS_PER_PAGE = 6;
		private List<HomeIcon> homeIcons;
		/**
		 * Ordered slices of homeIcons; for example, 13 icons give batches of 6, 6 and 1.
		 */
		private List<List<HomeIcon>> homeIconBatches;
		private Context context;

		public HomeIconAdapter(Context context, List<HomeIcon> homeIcons) {
			this.context = context;
			this.homeIcons = homeIcons;
			this.homeIconBatches = ListUtils.partition(homeIcons, ICONS_PER_PAGE);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = LayoutInflater.from(context).inflate(R.layout.home_screen_grid, container, false);
			GridLayout gridLayout = view.findViewById(R.id.grid_layout);
			container.addView(view);
			determimeOrientation(gridLayout);
			addHomeIcons(gridLayout, position);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override public int getCount() {
			// Rounds up so a partial last page counts: 13 icons give ceil(13 / 6.0) = 3 pages, and
			// an empty list gives 0.
			return (int) Math.ceil((double)homeIcons.size() / ICONS_PER_PAGE);
		}

		@Override public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		private void determimeOrientation(GridLayout gridLayout) {
			// Phone layouts set the row count from the whole icon list, not from this page: 13
			// icons give ceil(13 / 2.0) = 7 rows. Landscape tablets set the column count to the
			// total icon count, and portrait tablets use two rows.
			if (getResources().getBoolean(R.bool.is_phone)) {
				gridLayout.setRowCount((int) Math.ceil((double) homeIcons.size() / PHONE_COLUMN_COUNT));
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				gridLayout.setColumnCount(homeIcons.size());
			} else {
				gridLayout.setRowCount(TABLET_PORTRAIT_ROW_COUNT);
			}
		}

		private void addHomeIcons(GridLayout gridLayout, int position) {
			// position indexes the partitioned batches, so it must be below getCount.
			for (HomeIcon icon : homeIconBatches.get(position)) {
				IconButton iconButton = new IconButton(getContext());
				iconButton.setText(icon.getDisplayName());
				iconButton.setIconImage(icon.getImageUrl());

				Action0 action = null;
				// A target keyword wins over a URL. An unrecognised target leaves the action null
				// even when the icon also has a URL.
				if (icon.hasTarget()) {
					switch (icon.getTarget()) {
						case "scanner":
							action = () -> navigateToQRScanFragment();
							break;
						case "browseall":
							action = () -> navigateToProductBrowser(getString(R.string.all_products));
							break;
						case "browsewh":
							action = () -> navigateToProductBrowser(getString(R.string.category_water_heater));
							break;
						case "browsehvac":
							action = () -> navigateToProductBrowser(getString(R.string.category_hvac));
							break;
						case "search":
							action = () -> SearchActivity.Companion.startActivity(getContext());
							break;
						case "cardboard":
							action = () -> CardboardActivity.startActivity(getContext());
							break;
						default:
							break;
					}
				} else if (icon.hasUrl()) {
					action = () -> navigateToPage(icon);
				}

				iconButton.setOnClickAction(action);
				gridLayout.addView(iconButton);
			}
		}
	}

	/**
	 * Implemented by the hosting activity. onFragmentNavigation casts the context to it after each
	 * detail navigation from this screen.
	 */
	public interface HomeFragmentNavigationCallback {
		void onFragmentNavigation();
	}
}
