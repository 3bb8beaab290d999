/*
 * Holds one product match as Gson reads it from JSON, with each field mapped from the key shown.
 */
package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every setter is internal, so code outside this module can read a match but not change it, while
 * Gson still writes the fields through reflection.
 */
class ProductMatch : Serializable {

    @SerializedName("BrandID")
    var brandId: String? = null
        internal set

    @SerializedName("BrandName")
    var brandName: String? = null
        internal set

    @SerializedName("CategoryName")
    var categoryName: String? = null
        internal set

    /**
     * Stays false when the response omits IsCanadian.
     */
    @SerializedName("IsCanadian")
    var isCanadian: Boolean = false
        internal set

    @SerializedName("MarketingModel")
    var marketingModel: String? = null
        internal set

    @SerializedName("ModelNumber")
    var modelNumber: String? = null
        internal set

    @SerializedName("InstanceID")
    var instanceId: String? = null
        internal set

    @SerializedName("ProductID")
    var productId: String? = null
        internal set

    @SerializedName("ProClubPoints")
    var proClubPoints: Int? = null
        internal set

}
