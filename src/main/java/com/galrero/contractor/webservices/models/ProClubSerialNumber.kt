/*
 * Gson-serialized item wrapping one serial number under the SerialNumber key.
 */
package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName

class ProClubSerialNumber(@SerializedName("SerialNumber") val serialNumber: String)
