/*
 * Shows a result screen that pairs a detail fragment with a CartFragment held in an end-side
 * drawer. NavigationManager chooses the detail fragment from the NavigationItem stored in the
 * arguments. The newInstance overloads store that item under "ARG_FRAGMENT", and one of them also
 * stores a ProductSearchResponse under ARG_PRODUCT. onCreateView reads the item back and fills
 * both child containers. onViewCreated then wires up the cart icon, a cart-state listener that
 * animates the icon's tint, and the drawer toggle, and onDestroyView unregisters that listener.
 */
package com.galrero.contractor.ui.search

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.databinding.FragmentSearchResultBinding
import com.galrero.contractor.ui.cart.CartFragment
import com.galrero.contractor.ui.cart.CartManager
import com.galrero.contractor.ui.navigation.NavigationItem
import com.galrero.contractor.ui.navigation.NavigationManager
import com.galrero.contractor.views.Toolbar
import com.galrero.contractor.webservices.objects.ProductSearchResponse
import javax.inject.Inject

class SearchResultFragment : Fragment() {

    //region Dependencies
    @Inject
    internal lateinit var cartManager: CartManager

    @Inject
    internal lateinit var navigationManager: NavigationManager
    //endregion

    private var cartStateListener: CartManager.CartStateListener? = null

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContractorApplication.getComponent().inject(this)
        // The instance survives configuration changes, so injection runs once. The view is still
        // rebuilt each time, and onCreateView and onViewCreated run again.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = FragmentSearchResultBinding.inflate(inflater).root

        // Cart
        childFragmentManager
                .beginTransaction()
                .replace(R.id.cartContainer, CartFragment.newInstance())
                .commit()

        // Detail
        val detailFragment = navigationManager.getDetailFragmentFromItem(activity, arguments!!.getSerializable("ARG_FRAGMENT") as NavigationItem)

        // The !! fails if the fragment was built without arguments; both newInstance overloads set
        // "ARG_FRAGMENT", so they avoid this.
        childFragmentManager.beginTransaction().replace(R.id.detailContainer, detailFragment).commit()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cart Icon
        getView()!!.findViewById<ImageView>(R.id.cartIcon).setOnClickListener {
            getView()!!.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.END)
        }

        // The listener is kept in a field so that onDestroyView can remove this exact instance.
        cartStateListener = object : CartManager.CartStateListener {
            override fun onCartStateChanged(active: Boolean) {

                // State Animation
                val valueAnimator = ValueAnimator()
                // When the cart becomes active, the tint fades from primary to light_gray, and the
                // inactive case reverses it. ArgbEvaluator blends each colour channel, so at the
                // halfway point each channel sits about midway between the two colours.
                if (active) {
                    valueAnimator.setIntValues(ContextCompat.getColor(activity!!, R.color.primary),
                            ContextCompat.getColor(activity!!, R.color.light_gray))
                } else {
                    valueAnimator.setIntValues(ContextCompat.getColor(activity!!, R.color.light_gray),
                            ContextCompat.getColor(activity!!, R.color.primary))
                }

                valueAnimator.duration = activity!!.resources.getInteger(R.integer.cart_icon_animation_duration).toLong()
                valueAnimator.setEvaluator(ArgbEvaluator())
                // The safe calls skip the update when the view has already been destroyed while
                // the animation is still running.
                valueAnimator.addUpdateListener { animation -> getView()?.findViewById<ImageView>(R.id.cartIcon)?.setColorFilter(animation.animatedValue as Int, PorterDuff.Mode.SRC_IN) }
                valueAnimator.start()
            }
        }
        // This registration is paired with the removal in onDestroyView.
        cartManager.addCartStateListener(cartStateListener)

        // Navigation Drawer
        val actionBarDrawerToggle = object : ActionBarDrawerToggle(activity,
                getView()!!.findViewById<DrawerLayout>(R.id.drawerLayout),
                getView()!!.findViewById<Toolbar>(R.id.actionBarToolbar),
                R.string.open_navigation,
                R.string.close_navigation) {

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)

                // Check Cart Drawer: rebuilt once, as it finishes opening
                if (drawerView.id == R.id.cartContainer && slideOffset == 1f && !getView()!!.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.END)) {
                    childFragmentManager
                            .beginTransaction()
                            .replace(R.id.cartContainer, CartFragment.newInstance())
                            .commit()
                }
            }
        }

        // With the indicator off, the toolbar shows the home-as-up drawable set below. A tap on it
        // goes to the toolbar navigation listener instead of toggling a drawer.
        actionBarDrawerToggle.isDrawerIndicatorEnabled = false

        val closeDrawable = ContextCompat.getDrawable(activity!!, R.drawable.back_arrow_white)
        // getDrawable may return null; the tint is applied only when a drawable exists, and a null
        // is passed to setHomeAsUpIndicator unchanged.
        if (closeDrawable != null) {
            closeDrawable.setColorFilter(ContextCompat.getColor(activity!!, R.color.darker_gray), PorterDuff.Mode.SRC_IN)
        }
        actionBarDrawerToggle.setHomeAsUpIndicator(closeDrawable)

        actionBarDrawerToggle.setToolbarNavigationClickListener {
            // Pops the back stack of the manager that holds this fragment. The !! fails if the
            // fragment is no longer attached.
            fragmentManager!!.popBackStack()
        }

        // The toggle becomes the drawer listener, replacing any listener set by an earlier call.
        getView()!!.findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerListener(actionBarDrawerToggle)

    }

    override fun onDestroyView() {
        // Because the retained fragment registers a new listener with every new view, removing the
        // old one here stops stale listeners from piling up. It also stops callbacks from reaching
        // a view that is being torn down.
        cartManager.removeCartStateListener(cartStateListener)
        super.onDestroyView()
    }
    //endregion

    companion object {

        // Fragment Information
        private val TAG = "SearchResultFragment"

        // Arguments
        private const val ARG_PRODUCT = "ARG_PRODUCT"

        fun newInstance(navigationItem: NavigationItem): SearchResultFragment {
            val fragment = SearchResultFragment()
            val args = Bundle()
            args.putSerializable("ARG_FRAGMENT", navigationItem)
            fragment.arguments = args
            return fragment
        }

        /**
         * This overload also stores the search response under ARG_PRODUCT, alongside the item.
         */
        fun newInstance(navigationItem: NavigationItem, productSearchResponse: ProductSearchResponse): SearchResultFragment {
            val fragment = SearchResultFragment()
            val args = Bundle()
            args.putSerializable("ARG_FRAGMENT", navigationItem)
            args.putSerializable(ARG_PRODUCT, productSearchResponse)
            fragment.arguments = args
            return fragment
        }

    }
}
