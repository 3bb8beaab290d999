package com.galrero.contractor.webservices.managers

/**
 * An interface for a class to be registered to listen for when the status of the warranty
 * registration changes.
 *
 * @property [WarrantyRegistrationManager]
 */
interface WarrantyRegistrationListener {

    /**
     * Called when a product is added to the list of product registrations.
     */
    fun onWarrantyRegistrationAdded()
}
