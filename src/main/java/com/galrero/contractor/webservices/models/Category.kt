/*
 * Serializable Gson model of a product category with its name, ID and product groups.
 */
package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Category : Serializable {

    @SerializedName("CategoryName")
    var categoryName: String? = null
        internal set

    @SerializedName("ProductCategoryID")
    internal var productCategoryId: String? = null

    /**
     * Starts as an empty list, not null, until a value is assigned.
     */
    @SerializedName("ProductGroups")
    var productGroups: List<ProductGroup> = emptyList()
        internal set
}
