package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName

class ProClubUpdateRequest(
    @SerializedName("Brand") val brand: String,
    @SerializedName("ProClubPointAccount") val serialNumbers: List<ProClubSerialNumber>) {

    companion object {

        /**
         * This builder method creates the request for updating proclub points from the given warranties.
         *
         * @param warranties the warranties whose serial numbers are sent in the request.
         * @return the request to add points for the warranties' serial numbers.
         */
        fun from(warranties: List<WarrantyInstance>): ProClubUpdateRequest {
            // The brand is always "ruud". There is one entry per warranty, in list order, and an
            // empty list gives an empty account list.
            return ProClubUpdateRequest("ruud", warranties.map { ProClubSerialNumber(it.serialNumber) })
        }
    }
}
