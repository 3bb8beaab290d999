/*
 * Groups a division name with its commercial and residential parts, read by Gson from the matching
 * JSON keys.
 */
package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WH : Serializable {

    @SerializedName("Commercial")
    internal var commercial: Commercial? = null

    @SerializedName("DivisionName")
    var divisionName: String? = null

    @SerializedName("Residential")
    var residential: Residential? = null

}
