/*
 * Shows a search screen with a text field above two swipeable tabs, products and content, which
 * share one result-list adapter. Each text change goes to the current SearchListener, which
 * onPageSelected switches between two searches. One matches against productManager's searchable
 * terms, the other against navigationManager's leaf items. The adapter filters ignoring case,
 * sorts the matches and redraws both tabs' lists. Tapping a result pushes a SearchResultFragment
 * onto the back stack. The scan buttons request the camera permission on Android 6.0 and later
 * before opening the QR scanner.
 */
package com.galrero.contractor.ui.search;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.analytics.TrackableFragment;
import com.galrero.contractor.ui.navigation.NavigationItem;
import com.galrero.contractor.ui.navigation.NavigationManager;
import com.galrero.contractor.webservices.managers.MenuManager;
import com.galrero.contractor.webservices.managers.ProductManager;
import com.stablekernel.standardlib.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Pair;

public class SearchFragment extends TrackableFragment {
  /**
   * Bundle key under which onSaveInstanceState stores the query and onViewCreated looks it up.
   */
  private static final String SAVED_SEARCH = "SAVED_SEARCH";

  @Inject ProductManager productManager;
  @Inject MenuManager menuManager;
  @Inject NavigationManager navigationManager;
  /**
   * Text captured in onDestroyView. Because the instance is retained, it outlives the view and
   * takes priority over the bundle in onViewCreated. It stays null until the first onDestroyView.
   */
  private String searchQuery;
  private EditText searchEditText;
  /**
   * One adapter backs the ListView on both pager pages, so every search refreshes both lists.
   * Which data it filters depends on the current searchListener.
   */
  private SearchListAdapter searchListAdapter;
  private SearchListener searchListener;
  private InputMethodManager inputMethodManager;

  public static SearchFragment newInstance() {
    return new SearchFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // inject dependencies
    ContractorApplication.getComponent().inject(this);

    inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Starts with product search, which matches page 0, the page the pager shows first.
    // searchListAdapter is still null here, but the lambda reads it only when called, and no text
    // change can arrive before onCreateView creates it.
    searchListener = searchQuery -> searchListAdapter.searchProducts(productManager.getSearchableContent(), searchQuery);
    // Keeps this object, including searchQuery and searchListener, across configuration changes
    // such as rotation.
    setRetainInstance(true);
    trackViewed();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    // Captures the text so onViewCreated can put it back when the view is rebuilt, for example on
    // returning by back from a pushed screen.
    this.searchQuery = searchEditText.getText().toString();
  }

  @Override
  public void onSaveInstanceState(Bundle state) {
    super.onSaveInstanceState(state);

    // Writes the value captured by the last onDestroyView, or null if none has run, not the live
    // text in the field.
    state.putString(SAVED_SEARCH, searchQuery);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_navigation_search, container, false);
    view.findViewById(R.id.search_back_button).setOnClickListener(v -> {
      inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

      getActivity().onBackPressed();
    });

    searchEditText = view.findViewById(R.id.search);
    TextWatcher searchWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      // An empty query shows the scan button, and any text shows the clear button instead. Every
      // change, including clearing to empty, is forwarded to the listener. An empty query leaves
      // the result list empty.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().equals("")) {
          view.findViewById(R.id.clear_search).setVisibility(View.GONE);
          view.findViewById(R.id.code_scan_button).setVisibility(View.VISIBLE);
        } else {
          view.findViewById(R.id.clear_search).setVisibility(View.VISIBLE);
          view.findViewById(R.id.code_scan_button).setVisibility(View.GONE);
        }

        // searchListener is read on each call, so after a tab switch, typing goes to the newly
        // chosen search.
        searchListener.onSearchQueryUpdate(s.toString());
      }

      @Override public void afterTextChanged(Editable s) {}
    };
    searchEditText.addTextChangedListener(searchWatcher);
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);

    view.findViewById(R.id.clear_search).setOnClickListener(v -> {
      // Setting empty text fires onTextChanged, which swaps the buttons back and clears the
      // results.
      searchEditText.setText("");
    });

    view.findViewById(R.id.code_scan_button).setOnClickListener(v -> {
      initiateScan();
    });

    // Must exist before any page is instantiated, since instantiateItem binds it to each page's
    // list.
    searchListAdapter = new SearchListAdapter(getActivity());
    ViewPager pager = view.findViewById(R.id.pager);
    pager.setAdapter(new SearchFragmentPagerAdapter(getActivity()));
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Position 0 is the products page and 1 the content page, the same order as PAGES. Any other
      // position keeps the previous listener. The current text is then searched again, so the
      // shared list shows the new tab's matches at once.
      @Override public void onPageSelected(int position) {
        switch (position) {
          case 0:
            searchListener = searchQuery -> {
              searchListAdapter.searchProducts(productManager.getSearchableContent(), searchQuery);
            };
            break;
          case 1:
            searchListener = searchQuery -> {
              searchListAdapter.searchContent(navigationManager.getLeafs(), searchQuery);
            };
            break;
        }
        searchListener.onSearchQueryUpdate(searchEditText.getText().toString());
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    TabLayout tabLayout = view.findViewById(R.id.search_tabs);

    // Deferred to a later pass of the message queue
    new Handler().post(() -> {
      // setupWithViewPager makes one tab per pager page, titled through getPageTitle.
      tabLayout.setupWithViewPager(pager);
    });

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // After a view rebuild in the same instance, the field holds the latest text. The bundle is
    // used only when the field is null. Setting the text fires the watcher, so results and button
    // visibility come back too.
    if (searchQuery != null) {
      searchEditText.setText(searchQuery);
    } else if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_SEARCH)) {
      searchEditText.setText(savedInstanceState.getString(SAVED_SEARCH));
    }

    searchEditText.requestFocus();
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
  }

  /**
   * Reached from both the toolbar scan button and the scan button on the products page.
   */
  private void initiateScan() {
    inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

    // Don't need to check for permissions as a pre marsh-mallow device
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      navigateToQRScanScreen();
      return;
    }

    RxPermissions rxPermissions = new RxPermissions(getActivity());
    // Granted opens the scanner, denied shows a toast, and an error shows its message.
    // doAfterTerminate then calls this fragment's onResume once the request completes or fails.
    rxPermissions.request(Manifest.permission.CAMERA)
        .doAfterTerminate(this::onResume)
        .subscribe(success -> {
          if (success) {
            navigateToQRScanScreen();
          } else {
            ToastUtil.show(getActivity(), R.string.enable_camera_permission);
          }
        }, this::handlePermissionRequestError);
  }

  private void handlePermissionRequestError(Throwable throwable) {
    ToastUtil.show(getActivity(), throwable.getMessage());
  }

  private void navigateToQRScanScreen() {
    // commitAllowingStateLoss lets the transaction go through even after onSaveInstanceState, for
    // example if the permission result arrives late. The change can then be missing after a
    // restore.
    getFragmentManager()
        .beginTransaction()
        .replace(R.id.main_container, QRScanFragment.Companion.newInstance(false))
        .addToBackStack("scan_")
        .commitAllowingStateLoss();
  }

  private void navigateToProductScreen(Fragment fragment, @Nullable NavigationItem navigationItem) {
    // The back stack name is "search_" plus the item's URL, or "search_multiple_results" when the
    // item is null. ViewHolder.bind passes the tapped item.
    String fragmentTag = navigationItem != null ? navigationItem.getUrl() : "multiple_results";
    // Uses plain commit, which throws if state has already been saved. It runs from a row click
    // while the screen is in use.
    getFragmentManager()
        .beginTransaction()
        .replace(R.id.main_container, fragment)
        .addToBackStack("search_" + fragmentTag)
        .commit();
  }

  @Override public String getTrackingTag() {
    return "Search";
  }

  /**
   * Keeps one searchResults list that every search clears and refills. The ListViews of both pages
   * read it through getCount and getItem.
   */
  private class SearchListAdapter extends BaseAdapter {
    private List<NavigationItem> searchResults;
    private Context context;

    SearchListAdapter(Context context) {
      this.searchResults = new ArrayList<>();
      this.context = context;
    }

    /**
     * Keeps items whose text contains the query, ignoring case under the default locale. For
     * example, "Pipe" matches "PVC pipe fittings", since both lower to "pipe". Sorting uses
     * NavigationItem's natural order.
     */
    public void searchContent(List<NavigationItem> content, String query) {
      searchResults.clear();

      if (!query.isEmpty()) {
        for (NavigationItem item : content) {
          String lowerCaseText = item.getText().toLowerCase(Locale.getDefault());
          String lowerCaseQuery = query.toLowerCase(Locale.getDefault());

          if (lowerCaseText.contains(lowerCaseQuery)) {
            searchResults.add(item);
          }
        }
      }

      Collections.sort(searchResults);
      notifyDataSetChanged();
    }

    /**
     * Each pair holds an item and its search terms, and an item matches if any term contains the
     * query. For query "CUP" with terms "cup hook" and "cupboard", both terms match but the
     * contains check, relying on NavigationItem's equals, adds the item once.
     */
    public void searchProducts(List<Pair<NavigationItem, List<String>>> content, String query) {
      searchResults.clear();

      if (!query.isEmpty()) {
        for (Pair<NavigationItem, List<String>> item : content) {
          for (String searchTerm : item.getSecond()) {
            String lowerCaseText = searchTerm.toLowerCase(Locale.getDefault());
            String lowerCaseQuery = query.toLowerCase(Locale.getDefault());

            if (lowerCaseText.contains(lowerCaseQuery) && !searchResults.contains(item.getFirst())) {
              searchResults.add(item.getFirst());
            }
          }
        }
      }

      Collections.sort(searchResults);
      notifyDataSetChanged();
    }

    /**
     * Zero results makes each ListView show the empty view set in instantiateItem.
     */
    @Override public int getCount() {
      return searchResults.size();
    }

    @Override public NavigationItem getItem(int position) {
      return searchResults.get(position);
    }

    /**
     * Uses the position as the id, so ids are not stable from one search to the next.
     */
    @Override public long getItemId(int position) {
      return position;
    }

    /**
     * A row is inflated only when the list has no view to reuse. Its holder is stored in the tag
     * so reused rows skip findViewById.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
      SearchFragment.ViewHolder holder;

      if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false);
        holder = new SearchFragment.ViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (SearchFragment.ViewHolder) convertView.getTag();
      }

      holder.bind(getItem(position));

      return convertView;
    }
  }

  /**
   * Single-method callback that lets onPageSelected change what a query searches without replacing
   * the text watcher.
   */
  private interface SearchListener {
    void onSearchQueryUpdate(String query);
  }

  /**
   * Inner class, so bind can call the fragment's navigateToProductScreen.
   */
  private class ViewHolder {
    private View rootView;
    private TextView textView;
    ViewHolder(View view) {
      rootView = view;
      textView = rootView.findViewById(R.id.search_item);
    }

    public void bind(NavigationItem item) {
      textView.setText(item.getText());
      // The listener is replaced on every bind, so a recycled row always opens the item it
      // currently shows.
      textView.setOnClickListener(v -> {
        Fragment fragment = SearchResultFragment.Companion.newInstance(item);

        navigateToProductScreen(fragment, item);
      });
    }
  }

  private class SearchFragmentPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Tab titles whose order fixes the page positions, products at 0 and content at 1, which
     * onPageSelected and instantiateItem rely on. They are read from resources when the adapter is
     * built, so the fragment must be attached by then.
     */
    private final String[] PAGES = {getResources().getString(R.string.products), getResources().getString(R.string.content)};

    public SearchFragmentPagerAdapter(Context context) {
      this.context = context;
    }

    @Override public int getCount() {
      return PAGES.length;
    }

    /**
     * Each page's key is its inflated layout, so identity comparison decides which view belongs to
     * a page.
     */
    @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    /**
     * Page 0 gets the product layout with its own scan button, and any other position gets the
     * content layout. Both layouts need search_results and search_empty_state ids.
     */
    @Override public Object instantiateItem(ViewGroup container, int position) {
      ViewGroup layout;
      if (position == 0) {
        layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.product_search_result_list, container, false);
        ImageButton qrScanButton = layout.findViewById(R.id.qr_scan_button);
        qrScanButton.setOnClickListener(v -> {
          initiateScan();
        });
      } else {
        layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.content_search_result_list, container, false);
      }

      ListView searchResultsListView = layout.findViewById(R.id.search_results);
      searchResultsListView.setAdapter(searchListAdapter);
      searchResultsListView.setEmptyView(layout.findViewById(R.id.search_empty_state));

      container.addView(layout);
      return layout;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the layout that instantiateItem added and returned as the key.
      container.removeView((View) object);
    }

    @Override public CharSequence getPageTitle(int position) {
      return PAGES[position];
    }
  }
}
