/*
 * Callback the fragment implements so its state spinner can be set.
 */
package com.galrero.contractor.ui.warranty.address_entry

import com.galrero.contractor.webservices.models.WarrantyAddress

interface AddressEntryView {

    fun setState(state: WarrantyAddress.State)
}
