/*
 * Holds the values shown on the confirmation screen; the installation date stays private and is
 * exposed only as text.
 */
package com.galrero.contractor.ui.warranty.confirmation

import com.galrero.contractor.webservices.models.WarrantyAddress

import java.text.SimpleDateFormat
import java.util.Date

class WarrantyConfirmationModel(
        private val installationDate: Date,
        val homeownerAddress: WarrantyAddress,
        val contractorAddress: WarrantyAddress) {

    /**
     * Formatted on every read in the default locale's short date style.
     */
    val productInstallationDate: String
        get() = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).format(installationDate)

}
