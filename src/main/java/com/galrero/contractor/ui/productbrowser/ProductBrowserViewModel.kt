/*
 * Tracks the navigation item the product browser shows and turns it into header state and card
 * data. The current item is read from a persisted cache at construction, then moved by card clicks
 * and goUp. After each move, refresh pushes header visibility and texts through replaying subjects
 * and replaces the adapter's cards. Clicking a product instead hands it to the navigation manager
 * and opens its detail screen.
 */
package com.galrero.contractor.ui.productbrowser

import android.app.Activity
import android.databinding.BaseObservable
import android.view.View

import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.extensions.getImageUrl
import com.galrero.contractor.extensions.getChildCount
import com.galrero.contractor.extensions.isProduct
import com.galrero.contractor.persistence.PersistenceManager
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity
import com.galrero.contractor.ui.navigation.NavigationItem
import com.galrero.contractor.ui.navigation.NavigationItemType
import com.galrero.contractor.ui.navigation.NavigationManager

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class ProductBrowserViewModel(private val activity: Activity) : BaseObservable() {

    @Inject
    internal lateinit var persistenceManager: PersistenceManager

    @Inject
    internal lateinit var navigationManager: NavigationManager

    val productAdapter: ProductAdapter = ProductAdapter()

    /**
     * BehaviorSubjects keep the latest value, so a subscriber added after refresh still gets the
     * current header state.
     */
    private val headerVisibilityEmitter = BehaviorSubject.create<Int>()
    private val currentTextEmitter = BehaviorSubject.create<String>()
    private val parentTextEmitter = BehaviorSubject.create<String>()

    val parentText: Observable<String>
        get() = parentTextEmitter

    val currentText: Observable<String>
        get() = currentTextEmitter

    val headerVisibility: Observable<Int>
        get() = headerVisibilityEmitter

    private var currentNavigationItem: NavigationItem? = null

    init {
        // Injection must run before the cache read below, which uses persistenceManager.
        ContractorApplication.getComponent().inject(this)

        currentNavigationItem = persistenceManager.retrieveCachedSerializable(
                activity,
                "PRODUCT_BROWSER.cache") as NavigationItem?
    }

    fun goUp() {
        val currentItem = currentNavigationItem
        // An item with one or no ancestors stays put; refresh still runs either way.
        if (currentItem != null && currentItem.ancestors.size > 1) {
            // Re-link the parent to its own parent before moving up to it
            val parent = currentItem.ancestors.last()
            parent.parent = parent.ancestors.lastOrNull()
            currentNavigationItem = currentItem.ancestors.last()
        }

        refresh()
    }

    fun initialize() {
        val item = currentNavigationItem
        // Clicking a product also makes it the current item, so a product here is left for the
        // last entry of its ancestors, showing a list again.
        if (item != null && item.isProduct()) {
            goUp()
        } else {
            refresh()
        }
    }

    private fun refresh() {
        refreshHeaders()
        refreshProductAdapter()
    }

    private fun refreshHeaders() {
        // Shown only when a parent exists and its text is not the main menu label.
        headerVisibilityEmitter.onNext(if (currentNavigationItem?.parent != null && currentNavigationItem?.parent?.text != activity.getString(R.string.main_menu)) View.VISIBLE else View.GONE)
        parentTextEmitter.onNext(activity.getString(R.string.var_back_to, currentNavigationItem?.parent?.text))
        currentTextEmitter.onNext(activity.getString(R.string.var_item_count, currentNavigationItem?.text, currentNavigationItem?.getChildCount()))
    }

    private fun refreshProductAdapter() {
        // A null current item or missing children gives an empty list; each card's callback
        // captures the child it was built from.
        productAdapter.data = currentNavigationItem?.children?.map {
            ProductCardViewModel(it.text,
                    it.getImageUrl(),
                    { onCardClick(it) })
        } ?: emptyList()
    }

    private fun onCardClick(target: NavigationItem) {
        // Disabled items ignore clicks and leave the current item unchanged.
        if (target.type != NavigationItemType.DISABLED) {
            currentNavigationItem = target

            if (target.isProduct()) {
                navigationManager.selectedItem = target

                // The hosting activity must be a NavigationDrawerActivity, or this cast throws
                // ClassCastException.
                val drawerActivity = activity as NavigationDrawerActivity
                drawerActivity.navigateToDetailFragment(navigationManager.getDetailFragmentFromItem(activity, target))
                drawerActivity.resetToolbar(false)
            } else {
                refresh()
            }
        }
    }
}
