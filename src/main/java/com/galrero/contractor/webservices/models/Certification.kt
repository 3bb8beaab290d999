package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A model of a certification with a display name, icon to download, and the external url associated with it.
 */
class Certification(
    @SerializedName("CertificationtId") internal var certificationId: String,
    displayName: String,
    @SerializedName("ExternalURL") internal var externalUrl: String,
    iconUrl: String) :
    Serializable {

    /**
     * Nullable because a key missing from the response leaves the field null when Gson builds the
     * object.
     */
    @SerializedName("DisplayName")
    var displayName: String? = displayName
        internal set

    @SerializedName("IconURL")
    var iconUrl: String? = iconUrl
        internal set
}
