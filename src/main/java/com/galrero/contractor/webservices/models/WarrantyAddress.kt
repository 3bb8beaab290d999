/*
 * Holds one address of a warranty registration and formats it as text. The address getter builds
 * one line per part, dropping a null or empty address2, so such an address has five lines instead
 * of six. AddressOf says whose address it is. State pairs each state or territory with its
 * two-letter abbreviation and display name, which the address forms match against geocoder and
 * profile values.
 */
package com.galrero.contractor.webservices.models

/**
 * One address of a warranty registration, as entered on the address steps.
 */
class WarrantyAddress(
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: State,
    val zipCode: String,
    val phoneNumber: String,
    val emailAddress: String
) {

    /**
     * The whole address as shown on the confirmation step, one part per line.
     */
    val address: String
        get() = listOfNotNull(
            "$firstName $lastName",
            address1,
            address2?.takeIf { it.isNotEmpty() },
            "$city, ${state.abbreviation} $zipCode",
            phoneNumber,
            emailAddress
        ).joinToString("\n")

    /**
     * The constant names are shown as words on screen, as in the form header "Homeowner address",
     * so renaming a constant changes that text.
     */
    enum class AddressOf {
        Homeowner,
        Contractor
    }

    /**
     * values() returns the constants in declaration order, which is what getStatesAndTerritories
     * lists. A new entry has to be placed by its abbreviation to keep that order.
     */
    enum class State(val abbreviation: String, val displayName: String) {
        ALASKA("AK", "Alaska"),
        ALABAMA("AL", "Alabama"),
        ARKANSAS("AR", "Arkansas"),
        AMERICAN_SAMOA("AS", "American Samoa"),
        ARIZONA("AZ", "Arizona"),
        CALIFORNIA("CA", "California"),
        COLORADO("CO", "Colorado"),
        CONNECTICUT("CT", "Connecticut"),
        DISTRICT_OF_COLUMBIA("DC", "District of Columbia"),
        DELAWARE("DE", "Delaware"),
        FLORIDA("FL", "Florida"),
        GEORGIA("GA", "Georgia"),
        GUAM("GU", "Guam"),
        HAWAII("HI", "Hawaii"),
        IOWA("IA", "Iowa"),
        IDAHO("ID", "Idaho"),
        ILLINOIS("IL", "Illinois"),
        INDIANA("IN", "Indiana"),
        KANSAS("KS", "Kansas"),
        KENTUCKY("KY", "Kentucky"),
        LOUISIANA("LA", "Louisiana"),
        MASSACHUSETTS("MA", "Massachusetts"),
        MARYLAND("MD", "Maryland"),
        MAINE("ME", "Maine"),
        MICHIGAN("MI", "Michigan"),
        MINNESOTA("MN", "Minnesota"),
        MISSOURI("MO", "Missouri"),
        NORTHERN_MARIANA_ISLANDS("MP", "Northern Mariana Islands"),
        MISSISSIPPI("MS", "Mississippi"),
        MONTANA("MT", "Montana"),
        NORTH_CAROLINA("NC", "North Carolina"),
        NORTH_DAKOTA("ND", "North Dakota"),
        NEBRASKA("NE", "Nebraska"),
        NEW_HAMPSHIRE("NH", "New Hampshire"),
        NEW_JERSEY("NJ", "New Jersey"),
        NEW_MEXICO("NM", "New Mexico"),
        NEVADA("NV", "Nevada"),
        NEW_YORK("NY", "New York"),
        OHIO("OH", "Ohio"),
        OKLAHOMA("OK", "Oklahoma"),
        OREGON("OR", "Oregon"),
        PENNSYLVANIA("PA", "Pennsylvania"),
        PUERTO_RICO("PR", "Puerto Rico"),
        RHODE_ISLAND("RI", "Rhode Island"),
        SOUTH_CAROLINA("SC", "South Carolina"),
        SOUTH_DAKOTA("SD", "South Dakota"),
        TENNESSEE("TN", "Tennessee"),
        TEXAS("TX", "Texas"),
        UTAH("UT", "Utah"),
        VIRGINIA("VA", "Virginia"),
        VIRGIN_ISLANDS("VI", "U.S. Virgin Islands"),
        VERMONT("VT", "Vermont"),
        WASHINGTON("WA", "Washington"),
        WISCONSIN("WI", "Wisconsin"),
        WEST_VIRGINIA("WV", "West Virginia"),
        WYOMING("WY", "Wyoming");

        /**
         * Both lookups compare exactly, so case matters: "tx" matches no abbreviation, and
         * fromAbbreviation throws for it.
         */
        companion object {

            /**
             * In order of abbreviation.
             */
            fun getStatesAndTerritories(): List<State> = values().toList()

            /**
             * Throws NoSuchElementException for an abbreviation that names no state or territory.
             */
            fun fromAbbreviation(abbreviation: String): State = values().first { it.abbreviation == abbreviation }
        }
    }
}
