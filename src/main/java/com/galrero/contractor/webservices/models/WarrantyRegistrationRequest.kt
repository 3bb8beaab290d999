/*
 * Builds the JSON body for a warranty registration. The static from() merges a customer address, a
 * contractor address, the chosen units and an installation date into one flat object. Gson then
 * names each property by its @SerializedName key, so the wire field names are set by the
 * annotations and not by the Kotlin names.
 */
package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The owner and contractor groups share the same field layout. The only nullable strings are the
 * two second address lines.
 */
class WarrantyRegistrationRequest(
    @SerializedName("Units")
    val productsToRegister: List<WarrantyUnits>,

    @SerializedName("InstallationDate")
    val installationShortDate: String,

    @SerializedName("Brand")
    val brand: String,

    //Owner's Address
    @SerializedName("OwnerName")
    val ownerFirstName: String,
    @SerializedName("OwnerLastName")
    val ownerLastName: String,
    @SerializedName("OwnerAddressLine1")
    val ownerAddress1: String,
    @SerializedName("OwnerAddressLine2")
    val ownerAddress2: String?,
    @SerializedName("OwnerCity")
    val ownerCity: String,
    @SerializedName("OwnerState")
    val ownerState: String,
    @SerializedName("OwnerCountry")
    val ownerCountry: String,
    @SerializedName("OwnerPostalCode")
    val ownerZip: String,
    @SerializedName("OwnerPhone")
    val ownerPhone: String,
    @SerializedName("OwnerEmail")
    val ownerEmail: String,

    //Contractor's Address
    @SerializedName("ContractorName")
    val contractorFirstName: String,
    @SerializedName("ContractorLastName")
    val contractorLastName: String,
    @SerializedName("ContractorAddressLine1")
    val contractorAddress1: String,
    @SerializedName("ContractorAddressLine2")
    val contractorAddress2: String?,
    @SerializedName("ContractorCity")
    val contractorCity: String,
    @SerializedName("ContractorState")
    val contractorState: String,
    @SerializedName("ContractorCountry")
    val contractorCountry: String,
    @SerializedName("ContractorPostalCode")
    val contractorZip: String,
    @SerializedName("ContractorPhone")
    val contractorPhone: String,
    @SerializedName("ContractorEmail")
    val contractorEmail: String
) {
    companion object {
        /**
         * Copies the customer address into every Owner field and the contractor address into every
         * Contractor field. The brand and both countries are fixed literals, whatever the inputs
         * hold.
         */
        fun from(customerAddress: WarrantyAddress,
                 contractorAddress: WarrantyAddress,
                 warranties: List<WarrantyInstance>,
                 productInstallationDate: Date): WarrantyRegistrationRequest {

            // Month and day are zero-padded ahead of a four-digit year, so the fifth day of the
            // third month begins "03/05/". Locale.US keeps the digits ASCII. A new formatter is
            // built on each call, so no instance is shared between calls.
            val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            // Converts units before the date is formatted. An empty warranties list yields an
            // empty Units array rather than an error.
            val warrantiesUnit = WarrantyUnits.from(warranties)
            val dateString = sdf.format(productInstallationDate)

            // Arguments are positional and must follow the constructor order exactly, because
            // swapping two String fields compiles but sends wrong data. State is sent as its
            // abbreviation, and address2 passes through even when null.
            return WarrantyRegistrationRequest(warrantiesUnit,
                dateString,
                "ruud",
                customerAddress.firstName,
                customerAddress.lastName,
                customerAddress.address1,
                customerAddress.address2,
                customerAddress.city,
                customerAddress.state.abbreviation,
                "United States of America",
                customerAddress.zipCode,
                customerAddress.phoneNumber,
                customerAddress.emailAddress,
                contractorAddress.firstName,
                contractorAddress.lastName,
                contractorAddress.address1,
                contractorAddress.address2,
                contractorAddress.city,
                contractorAddress.state.abbreviation,
                "United States of America",
                contractorAddress.zipCode,
                contractorAddress.phoneNumber,
                contractorAddress.emailAddress
            )
        }
    }
}
