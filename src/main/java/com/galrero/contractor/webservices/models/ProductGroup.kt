package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName
import com.galrero.contractor.extensions.filterForNonImages
import java.io.Serializable

class ProductGroup : Serializable {

    @SerializedName("ProductGroupID")
    var groupId: String? = null

    @SerializedName("GroupName")
    var groupName: String? = null
        get() = if (field != null) {
            field
        } else {
            modelNumber
        }

    @SerializedName("ImageUrl")
    var imageUrl: String? = null

    @SerializedName("IsAC")
    var isAirConditioner: Boolean = false

    @SerializedName("IsWH")
    var isWaterHeater: Boolean = false

    @SerializedName("Products")
    var products: List<Product> = emptyList()

    @SerializedName("GroupWarrantyHTML")
    var warranty: String? = null

    @SerializedName("GroupFeaturesHTML")
    var features: String? = null

    @SerializedName("GroupSpecificationHTML")
    var specifications: String? = null

    var modelNumber: String? = null
    var categoryName: String? = null

    /*
    * Documents are part of the Product object in the web request,
    * but we're treating them as part of the group (at least in the app).
    * This will combine all the documents in a group into one list when referenced.
    * Image objects are filtered out.
    */
    var documents : List<DocumentMetaData> = listOf()
        get() {
            // An empty list means "not built yet", so a group whose products have no non-image
            // documents rebuilds on every read. Products changed after a non-empty build are not
            // picked up.
            if (field.isEmpty()) {
                val documentList = mutableListOf<DocumentMetaData>()
                products.forEach { product ->
                    product.nonImageDocuments.forEach {
                        documentList.add(it)
                    }
                }
                field = documentList
            }
            return field
        }
        set(value) {
            // Assigned lists lose their image documents. Assigning an empty list makes the next
            // read rebuild from products.
            field = filterForNonImages(value).toMutableList()
        }

    /*
    * Certifications are part of the Product object in the web request,
    * but we're treating them as part of the group (at least in the app).
    * This will combine all the certifications in a group into one list when referenced.
    */
    var certifications: List<Certification> = emptyList()
        get() {
            // Uses the same empty-means-unbuilt caching as documents, but certifications are not
            // filtered.
            if (field.isEmpty()) {
                val certificationList = mutableListOf<Certification>()
                products.forEach { product ->
                    product.certificationList.forEach { certification ->
                        certificationList.add(certification)
                    }
                }
                field = certificationList
            }
            return field
        }

    // Groups are equal when their group ids match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ProductGroup

        return groupId == that.groupId
    }

    override fun hashCode(): Int {
        // Throws NullPointerException when groupId is null, so a group needs an id before it is
        // hashed or used as a set element or map key.
        return groupId!!.hashCode()
    }

    /*
    * This is needed because the ProductGroup object does not currently have an overriding image URL from the web response.
    * Particularly in the groups that have group names, an image URL did not come back.
    * To solve this problem, the first image document of its products will be used
    */
    val productImageUrl: String?
        get() {
            return if (imageUrl != null) {
                imageUrl
            } else {
                // Takes the first image document across products in list order. The result is null
                // when no product has one.
                products.mapNotNull {
                    it.imageDocuments
                }.flatten().firstOrNull()?.documentUrl
            }
        }
}
