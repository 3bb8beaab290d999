/*
 * Carries one registrable unit between Android components as a Parcel, and the Parcel constructor
 * reads fields back in exactly the order writeToParcel writes them. Identity rests on instanceId
 * alone.
 */
package com.galrero.contractor.webservices.models

import android.os.Parcel
import android.os.Parcelable

class WarrantyInstance(
    val categoryName: String?,
    val groupName: String?,
    val serialNumber: String,
    val modelNumber: String,
    val instanceId: String,
    val imageUrl: String?,
    val proClubPoints: Int?,
    val manufacturingDate: String,
    val unitType: String = "WH"
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WarrantyInstance> {
        override fun createFromParcel(parcel: Parcel): WarrantyInstance {
            return WarrantyInstance(parcel)
        }

        override fun newArray(size: Int): Array<WarrantyInstance?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in writeToParcel's order. Fields read with !! throw if the parcel holds a null
     * there. The points field is read only when its leading flag is 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if(parcel.readInt() == 1) parcel.readInt() else null,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(categoryName)
        writeString(groupName)
        writeString(serialNumber)
        writeString(modelNumber)
        writeString(instanceId)
        writeString(imageUrl)
        // Int? has no direct parcel form, so a 1/0 presence flag goes first. For example, 250
        // points writes 1 then 250, while null writes just 0.
        writeInt(if(proClubPoints!=null) 1 else 0)
        if(proClubPoints!=null) writeInt(proClubPoints!!)
        writeString(manufacturingDate)
        writeString(unitType)
    }

    /**
     * Instances with the same instanceId are equal even if serial or model differ, matching
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return other is WarrantyInstance && other.instanceId == instanceId
    }

    override fun hashCode(): Int {
        return instanceId.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }
}
