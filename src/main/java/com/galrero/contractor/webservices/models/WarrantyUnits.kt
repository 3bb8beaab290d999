/*
 * Projects a WarrantyInstance down to the five fields a registration unit sends, keyed by the Gson
 * names below.
 */
package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName

class WarrantyUnits(
    @SerializedName("ModelNumber")
    val modelNumber: String,
    @SerializedName("ManufacturingDate")
    val manufacturingDate: String,
    @SerializedName("UnitType")
    val unitType: String,
    @SerializedName("InstanceID")
    val instanceId: String,
    @SerializedName("SerialNumber")
    val serialNumber: String
) {
    companion object {
        /**
         * Keeps input order and count, one unit per instance. An empty input gives an empty list.
         */
        fun from(warranties: List<WarrantyInstance>): List<WarrantyUnits> {
            return warranties.map {
                WarrantyUnits(it.modelNumber, it.manufacturingDate, it.unitType, it.instanceId, it.serialNumber)
            }
        }
    }
}
