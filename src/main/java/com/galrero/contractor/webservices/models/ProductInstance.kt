/*
 * Describes one physical unit, which must be built with its serial number. Every other field
 * starts null until it is filled in.
 */
package com.galrero.contractor.webservices.models

import java.io.Serializable

class ProductInstance(
        var serialNumber: String
) : Serializable {
    var instanceId: String? = null
    var productId: String? = null
    var modelNumber: String? = null
    var isWaterHeater: Boolean? = null
    var manufacturingDate: String? = null
    var warrantyExpirationDate: String? = null
    var isWarrantyRegistered: Boolean? = null
    var commercialPartsUrl: String? = null
    var certificateUrl: String? = null
    var proClubPoints: Int? = null
}
