/*
 * Shows the warranties held by the shared WarrantyRegistrationManager in a grid and keeps that
 * grid current while the screen is resumed. onCreate injects the managers. onCreateView binds a
 * view model that edits the installation date. onViewCreated attaches the adapter and the grid
 * layout. Between onResume and onPause the fragment is registered as a
 * WarrantyRegistrationListener, so each added registration triggers a full rebind of the list.
 */
package com.galrero.contractor.ui.warranty.product_chooser

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.analytics.TrackableFragment
import com.galrero.contractor.auth.managers.AuthManager
import com.galrero.contractor.databinding.FragmentWarrantyProductChooserBinding
import com.galrero.contractor.webservices.managers.WarrantyRegistrationListener
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager
import com.galrero.contractor.webservices.models.WarrantyInstance

import android.databinding.DataBindingUtil

import javax.inject.Inject

class WarrantyProductChooserFragment: TrackableFragment(), WarrantyRegistrationListener {

    companion object {
        val TAG: String = "WarrantyProductChooserFragment"
        private val KEY_PRODUCTS: String = "KEY_PRODUCTS_FOR_WARRANTY_REGISTRATION"

        /**
         * ArrayList(products) copies the list because putParcelableArrayList accepts only an
         * ArrayList.
         */
        fun newInstance(products: List<WarrantyInstance>): WarrantyProductChooserFragment = WarrantyProductChooserFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(KEY_PRODUCTS, ArrayList(products))
            }
        }
    }

    override fun getTrackingTag(): String = TAG

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var warrantyRegistrationManager: WarrantyRegistrationManager

    private var adapter: WarrantyProductChooserAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView and onViewCreated, which read the injected lateinit
        // properties.
        ContractorApplication.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            DataBindingUtil.inflate<FragmentWarrantyProductChooserBinding>(inflater, R.layout.fragment_warranty_product_chooser, container, false).apply {
                vm = WarrantyProductChooserViewModel(this@WarrantyProductChooserFragment, warrantyRegistrationManager)
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reads the manager's warranties list; isLoggedIn is passed as its
        // isContractor flag.
        adapter = WarrantyProductChooserAdapter(warrantyRegistrationManager.warranties, authManager.isLoggedIn).apply {
            this@WarrantyProductChooserFragment.view!!.findViewById<RecyclerView>(R.id.productsRecyclerView).adapter = this
        }

        this.view!!.findViewById<RecyclerView>(R.id.productsRecyclerView).apply {
            // The integer resource is used as the grid's span count.
            val numberOfColumns = this@WarrantyProductChooserFragment.resources.getInteger(R.integer.warranty_registration_number_of_rows)
            layoutManager = GridLayoutManager(this@WarrantyProductChooserFragment.context, numberOfColumns)
        }
    }

    /**
     * Called only while the fragment is registered, between onResume and onPause, when the view
     * and the adapter set in onViewCreated exist.
     */
    override fun onWarrantyRegistrationAdded() = view!!
            .findViewById<RecyclerView>(R.id.productsRecyclerView)
            .adapter!!.notifyDataSetChanged()

    override fun onResume() {
        super.onResume()
        // Registering and refreshing at once picks up any registrations added while the fragment
        // was paused and not listening.
        warrantyRegistrationManager.addWarrantyRegistrationListener(this)
        view!!
            .findViewById<RecyclerView>(R.id.productsRecyclerView).adapter!!
            .notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here stops callbacks once the fragment leaves the resumed state.
        warrantyRegistrationManager.removeWarrantyRegistrationListener(this)
    }

}
