/*
 * Shows a warranty registration confirmation screen. onCreate injects the managers. onCreateView
 * inflates the layout with a view model that reads the installation date and both addresses from
 * the shared WarrantyRegistrationManager. onViewCreated then fills a grid RecyclerView with that
 * same manager's warranties. Both the bound view model and the product list read from one manager
 * instance, so the screen shows whatever earlier screens stored there.
 */
package com.galrero.contractor.ui.warranty.confirmation

import android.databinding.DataBindingUtil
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
import com.galrero.contractor.databinding.FragmentWarrantyConfirmationBinding
import com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserAdapter
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager

import javax.inject.Inject

class WarrantyConfirmationFragment : TrackableFragment() {

    companion object {
        val TAG = "WarrantyConfirmationFragment"

        fun newInstance(): WarrantyConfirmationFragment = WarrantyConfirmationFragment()
    }

    override fun getTrackingTag(): String = WarrantyConfirmationFragment.TAG

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var warrantyRegistrationManager: WarrantyRegistrationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView and onViewCreated read authManager and
        // warrantyRegistrationManager; reading either lateinit property before this throws.
        ContractorApplication.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            DataBindingUtil.inflate<FragmentWarrantyConfirmationBinding>(inflater, R.layout.fragment_warranty_confirmation, container, false).apply {
                // Building the view model reads the manager's stored values at once, so inflating
                // this view throws if either address is still null.
                vm = WarrantyConfirmationViewModel(this@WarrantyConfirmationFragment, warrantyRegistrationManager)
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.findViewById<RecyclerView>(R.id.productsRecyclerView).apply {
            // authManager.isLoggedIn is passed as the adapter's isContractor flag, which reaches
            // every row.
            adapter = WarrantyProductChooserAdapter(
                    warrantyRegistrationManager.warranties,
                    authManager.isLoggedIn
            )
        }

        this.view!!.findViewById<RecyclerView>(R.id.productsRecyclerView).apply {
            // The integer resource is used as the grid's span count.
            val numberOfColumns = this@WarrantyConfirmationFragment.resources.getInteger(R.integer.warranty_registration_number_of_rows)
            layoutManager = GridLayoutManager(this@WarrantyConfirmationFragment.context, numberOfColumns)
        }
    }
}
