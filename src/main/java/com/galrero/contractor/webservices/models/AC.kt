/*
 * Serializable Gson model pairing a division name with its product categories; internal setters
 * give other modules read-only access.
 */
package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AC : Serializable {

    @SerializedName("DivisionName")
    var divisionName: String? = null
        internal set

    @SerializedName("ProductCategories")
    var productCategories: List<Category>? = null
        internal set
}
