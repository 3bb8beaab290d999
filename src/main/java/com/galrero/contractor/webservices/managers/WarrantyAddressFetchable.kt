package com.galrero.contractor.webservices.managers

import com.galrero.contractor.webservices.models.WarrantyAddress

/**
 * An interface for a class to be registered to fetch the warranty address.
 *
 * @property [WarrantyRegistrationManager]
 */
interface WarrantyAddressFetchable {

    /**
     * Returning null makes WarrantyRegistrationManager.fetchAddress return without continuing
     * registration.
     */
    fun fetchAddress(): WarrantyAddress?
}
