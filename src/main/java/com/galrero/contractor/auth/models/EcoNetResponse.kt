/*
 * Base for server responses that carry an ErrorList, which Gson fills and only this module can
 * reassign.
 */
package com.galrero.contractor.auth.models

import com.google.gson.annotations.SerializedName

open class EcoNetResponse {

    @SerializedName("ErrorList")
    var errorList: Array<String>? = null
        internal set

}
