package com.galrero.contractor.webservices.managers

import com.galrero.contractor.ui.warranty.RegistrationContinuable
import com.galrero.contractor.webservices.models.WarrantyAddress
import com.galrero.contractor.webservices.models.WarrantyInstance

import java.util.ArrayList
import java.util.Date

/**
 * A dependency used to hold the registration details of the products being registered.
 */
class WarrantyRegistrationManager {

    var contractorAddress: WarrantyAddress? = null
    var customerAddress: WarrantyAddress? = null

    private val productsForRegistration = ArrayList<WarrantyInstance>()

    /**
     * Null listeners may be registered; they are skipped when notifying.
     */
    private val listeners = ArrayList<WarrantyRegistrationListener?>()

    var addressHolder: WarrantyAddressFetchable? = null

    /**
     * Defaults to the moment this manager is created.
     */
    var productInstallationDate: Date = Date()

    /**
     * This is the live backing list, so later additions appear in it.
     */
    val warranties: List<WarrantyInstance> get() {
        return productsForRegistration
    }

    /**
     * Listeners are dropped too and must register again after a clear.
     */
    fun clearRegistration() {
        listeners.clear()
        productsForRegistration.clear()
    }

    /**
     * This method will add a warranty to the registration and notify the listeners if it was not already added.
     *
     * @param registration the warranty details.
     */
    fun add(registration: WarrantyInstance) {
        // Duplicates are found with WarrantyInstance equality; a duplicate is not added and
        // notifies no one.
        if (productsForRegistration.contains(registration).not()) {
            productsForRegistration.add(registration)
            // Listeners are notified after the add, so getWarranties already includes the new
            // item.
            for (listener in listeners) listener?.onWarrantyRegistrationAdded()
        }
    }

    /**
     * This method will add a listener that he or she is interested in listening.
     *
     * @param listener a listener for when there is a change in the list of registrations.
     */
    fun addWarrantyRegistrationListener(listener: WarrantyRegistrationListener?) {
        this.listeners.add(listener)
    }

    /**
     * This method will remove a listener that is no longer interested in listening.
     *
     * @param listener a listener for when there is a change in the list of registrations.
     */
    fun removeWarrantyRegistrationListener(listener: WarrantyRegistrationListener) {
        this.listeners.remove(listener)
    }

    /**
     * Fetches an address of a specific type the contractor or customer.
     *
     * @param addressOf the type of address to fetch.
     * @param listener the listener to continue the registration after the address is retrieved.
     */
    fun fetchAddress(addressOf: WarrantyAddress.AddressOf, listener: RegistrationContinuable) {
        // With no holder or a null address, the listener is never told to continue.
        val result = addressHolder?.fetchAddress() ?: return
        // Other address types leave both addresses unchanged, but registration still continues.
        when (addressOf) {
            WarrantyAddress.AddressOf.Homeowner -> customerAddress = result
            WarrantyAddress.AddressOf.Contractor -> contractorAddress = result
            else -> {
            }
        }
        listener.continueRegistration()
    }
}
