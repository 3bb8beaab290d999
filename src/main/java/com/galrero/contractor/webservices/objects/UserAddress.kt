/*
 * Gson-mapped postal address whose fields are all nullable, so any part missing from the response
 * stays null; it is Serializable because UserResponse embeds it.
 */
package com.galrero.contractor.webservices.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserAddress : Serializable {
    @SerializedName("AddressLine1")
    var address1: String? = null
    @SerializedName("AddressLine2")
    var address2: String? = null
    @SerializedName("City")
    var city: String? = null
    @SerializedName("State")
    var state: String? = null
    @SerializedName("PostalCode")
    var postalCode: String? = null
}
