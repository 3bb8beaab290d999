/*
 * Holds the address form's input values and a nullable error message per validated field. It
 * implements Serializable so the whole object can go into a Bundle. Text fields start empty; state
 * stays null until the spinner listener sets it.
 */
package com.galrero.contractor.ui.warranty.address_entry

import com.galrero.contractor.webservices.models.WarrantyAddress

import java.io.Serializable

class AddressEntryModel : Serializable {

    var firstName: String = ""
    var lastName: String = ""
    var address1: String = ""
    var address2: String = ""
    var city: String = ""
    var state: WarrantyAddress.State? = null
    var phone: String = ""
    var zipCode: String = ""
    var email: String = ""

    // ******************* errors *******************

    var firstNameError: String? = null

    var lastNameError: String? = null

    var address1Error: String? = null

    var cityError: String? = null

    var phoneError: String? = null

    var zipCodeError: String? = null

    var emailError: String? = null
}
