/*
 * Shows a static warranty-registered screen. onCreate injects the registration manager, and
 * onCreateView inflates the layout through data binding without setting any binding variables.
 */
package com.galrero.contractor.ui.warranty.success

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.analytics.TrackableFragment
import com.galrero.contractor.databinding.FragmentWarrantyRegisteredBinding
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager

import javax.inject.Inject

class WarrantyRegisteredFragment : TrackableFragment() {
    @Inject
    lateinit var warrantyRegistrationManager: WarrantyRegistrationManager

    override fun getTrackingTag(): String = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before onCreateView, so the lateinit manager is
        // set before the view exists; reading it any earlier would throw.
        ContractorApplication.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentWarrantyRegisteredBinding>(inflater, R.layout.fragment_warranty_registered, container, false)
        return binding.root
    }

    companion object {
        val TAG = "WarrantyRegisteredFragment"

        fun newInstance(): WarrantyRegisteredFragment {
            return WarrantyRegisteredFragment()

        }
    }
}
