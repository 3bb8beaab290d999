/*
 * Builds a WarrantyConfirmationModel from the manager once, at construction, and maps each edit
 * button to a number of back presses on the hosting activity.
 */
package com.galrero.contractor.ui.warranty.confirmation

import android.databinding.BaseObservable

import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager

class WarrantyConfirmationViewModel(
        val fragment: WarrantyConfirmationFragment,
        warrantyRegistrationManager: WarrantyRegistrationManager): BaseObservable() {

    val warrantyConfirmationModel: WarrantyConfirmationModel

    init {
        val installationDate = warrantyRegistrationManager.productInstallationDate
        // Both addresses must already be set in the manager; a null here throws
        // NullPointerException, so the confirmation view cannot be created.
        val homeownerAddress = warrantyRegistrationManager.customerAddress!!
        val contractorAddress = warrantyRegistrationManager.contractorAddress!!
        warrantyConfirmationModel = WarrantyConfirmationModel(installationDate, homeownerAddress, contractorAddress)
    }

    /**
     * Calls onBackPressed three times; editHomeownerClicked calls it twice and
     * editContractorClicked once.
     */
    fun editDateClicked() = pressBack(3)

    fun editHomeownerClicked() = pressBack(2)

    fun editContractorClicked() = pressBack(1)

    //TODO There should be a better way to pop multiple fragments in a backstack
    private fun pressBack(numberOfTimes: Int) {
        // A count of zero or less does nothing; the fragment must be attached to an activity or
        // the !! throws.
        for (i in 0 until numberOfTimes) {
            fragment.activity!!.onBackPressed()
        }
    }
}
