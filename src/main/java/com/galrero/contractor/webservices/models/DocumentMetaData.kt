/*
 * Serializable Gson model of a document's metadata whose equality and hash code both depend on
 * documentId alone.
 */
package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DocumentMetaData : Serializable {

  @SerializedName("DocumentId")
  var documentId: String? = null
    private set

  @SerializedName("DocumentTitle")
  var documentTitle: String? = null

  @SerializedName("DocumentURL")
  var documentUrl: String? = null

  @SerializedName("PairingType")
  var pairingType: String? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    val that = other as DocumentMetaData
    return documentId == that.documentId
  }

  override fun hashCode(): Int {
    // A missing ID is filled once with the current epoch milliseconds as text, so later hashes and
    // equality checks use that value.
    if (documentId == null) {
      documentId = System.currentTimeMillis().toString()
    }
    return documentId!!.hashCode()
  }
}
