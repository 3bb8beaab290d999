/*
 * Holds Gson-parsed product categories and gives filtered views of them by product type.
 */
package com.galrero.contractor.webservices.objects

import com.google.gson.annotations.SerializedName
import com.galrero.contractor.webservices.models.Category
import java.io.Serializable

class ProductResponse : Serializable {
    @SerializedName("Categories")
    var categories: List<Category> = emptyList()

    /**
     * A category qualifies if any one of its groups matches, so a category can appear in both
     * lists; each read filters again.
     */
    val airConditionerCategories: List<Category>
        get() = categories.filter { it.productGroups.any { group -> group.isAirConditioner } }

    val waterHeaterCategories: List<Category>
        get() = categories.filter { it.productGroups.any { group -> group.isWaterHeater } }
}
