/*
 * Gson-mapped holder for a parts-list URL, which may be null.
 */
package com.galrero.contractor.webservices.objects

import com.google.gson.annotations.SerializedName

class CommercialPartsResponse(@SerializedName("strPartsListURL") var url: String?) {

}
