/*
 * Holds one product as Gson reads it from a web response, together with its documents and
 * certifications, and is Serializable so it can be passed around whole. Image and non-image
 * documents are not stored; they are split out of documentList when read.
 */
package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName
import com.galrero.contractor.extensions.filterForImages
import com.galrero.contractor.extensions.filterForNonImages
import java.io.Serializable

data class Product (

    @SerializedName("ProductId")
    val productId: String?,

    @SerializedName("ModelName")
    val modelName: String?,

    @SerializedName("Documents")
    var documentList: List<DocumentMetaData> = emptyList(),

    @SerializedName("Certifications")
    var certificationList: List<Certification> = emptyList()
): Serializable {

    /**
     * Recomputed by filterForImages on every read, so reassigning documentList shows up at once.
     */
    val imageDocuments: List<DocumentMetaData>
        get() = filterForImages(documentList)

    val nonImageDocuments: List<DocumentMetaData>
        get() = filterForNonImages(documentList)

    companion object {
        /*
        * Proper list of document types that represent a web photo.
        */
        val webPhotoPairingTypes: List<String> = listOf(
            "Web Photo",
            "WebPhoto",
            "Web Product Image",
            "150x150 Product Image",
            "400x400 Product Image",
            "Hi-Res Product Image")
    }
}
