/*
 * Gson-mapped user profile with an optional primary address and contact details.
 */
package com.galrero.contractor.webservices.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserResponse : Serializable {
    /**
     * Gson leaves this unset if Username is absent, and reading it then throws.
     */
    @SerializedName("Username")
    lateinit var username: String
    @SerializedName("FirstName")
    var firstName: String? = null
    @SerializedName("LastName")
    var lastName: String? = null
    @SerializedName("PrimaryAddress")
    var address: UserAddress? = null
    @SerializedName("EmailAddress")
    var emailAddress: String? = null
    @SerializedName("Phone")
    var phoneNumber: String? = null
    /**
     * Stays false when the response omits ProClubActive, since the initializer runs before Gson
     * fills fields.
     */
    @SerializedName("ProClubActive")
    var isProclubActive: Boolean = false
}
