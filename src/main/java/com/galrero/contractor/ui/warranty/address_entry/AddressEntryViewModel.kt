/*
 * Fills and checks one address form of the warranty registration, for the homeowner or the
 * contractor as addressOf says. onViewCreated first reuses an address the registration manager
 * already holds. Otherwise the homeowner's form waits on a reverse geocoder callback and the
 * contractor's on a fetch of the signed-in user's profile. onResume makes this object the
 * manager's address holder, and fetchAddress validates the fields and builds a trimmed
 * WarrantyAddress. The model survives recreation through saveInstanceState and
 * restoreInstanceState, and each path that changes it ends in notifyChange.
 */
package com.galrero.contractor.ui.warranty.address_entry

import android.databinding.BaseObservable
import android.location.Address
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.util.Log
import android.widget.Toast

import com.galrero.contractor.auth.managers.AuthStateManager
import com.galrero.contractor.ui.warranty.LocationPermissionsGrantedListener
import com.galrero.contractor.webservices.managers.ReverseGeocoderManager
import com.galrero.contractor.webservices.managers.UserManager
import com.galrero.contractor.webservices.managers.WarrantyAddressFetchable
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager
import com.galrero.contractor.webservices.models.WarrantyAddress
import com.galrero.contractor.webservices.objects.UserResponse

/**
 * Backs one address step of the warranty registration. The homeowner's address is prefilled from
 * the device's location, the contractor's from the signed-in user's profile.
 */
class AddressEntryViewModel(
    private val addressOf: WarrantyAddress.AddressOf,
    private val registrationManager: WarrantyRegistrationManager,
    private val userManager: UserManager,
    private val authStateManager: AuthStateManager,
    private val activity: FragmentActivity,
    private val view: AddressEntryView
) : BaseObservable(), WarrantyAddressFetchable, LocationPermissionsGrantedListener, ReverseGeocoderManager.Listener {

    /**
     * A var because restoreInstanceState swaps in a whole new model; the private setter keeps
     * other code from doing so.
     */
    var model = AddressEntryModel()
        private set

    /**
     * Built from the enum constant's name, so Homeowner gives "Homeowner address".
     */
    val header: String
        get() = "${addressOf.name} address"

    fun onViewCreated() {
        // An address already given (the step shown again by Back or an edit link) comes back as is.
        val given = if (addressOf == WarrantyAddress.AddressOf.Homeowner) registrationManager.customerAddress
                else registrationManager.contractorAddress
        if (given != null) {
            model.firstName = given.firstName
            model.lastName = given.lastName
            model.address1 = given.address1
            // address2 is optional in WarrantyAddress, so null becomes the empty string the form
            // holds; fetchAddress turns a blank one back into null.
            model.address2 = given.address2 ?: ""
            model.city = given.city
            model.zipCode = given.zipCode
            model.phone = given.phoneNumber
            model.email = given.emailAddress
            // setState rather than a plain assignment, so the view's state picker shows it too.
            setState(given.state)
            notifyChange()
            // Returning here skips the geocoder and the profile fetch, whose results would
            // overwrite the address already given.
            return
        }
        when (addressOf) {
            // The geocoder gets this object as its listener, and its result arrives in
            // onAddressDecoded.
            WarrantyAddress.AddressOf.Homeowner -> ReverseGeocoderManager(activity, activity, this)
            // A signed-out contractor starts with an empty form.
            WarrantyAddress.AddressOf.Contractor -> if (authStateManager.isLoggedIn()) {
                userManager.fetchCurrentUser().subscribe(FunctionConsumer<UserResponse> { fillFrom(it) },
                        FunctionConsumer<Throwable> { Log.e(TAG, "Could not fetch the user's profile", it) })
            }
        }
    }

    fun onResume() {
        // The step on screen answers the address on Continue.
        registrationManager.addressHolder = this
    }

    fun saveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_MODEL, model)
    }

    fun restoreInstanceState(savedInstanceState: Bundle) {
        // The cast throws if the bundle holds no model under the key, so this needs a bundle that
        // saveInstanceState filled.
        model = savedInstanceState.getSerializable(KEY_MODEL) as AddressEntryModel
        // The state is pushed to the view here because the picker is set through view, not read
        // from the model.
        model.state?.let { view.setState(it) }
        notifyChange()
    }

    /**
     * Marks each missing field with its error and answers null until none is missing.
     */
    override fun fetchAddress(): WarrantyAddress? {
        model.firstNameError = requiredError(model.firstName)
        model.lastNameError = requiredError(model.lastName)
        model.address1Error = requiredError(model.address1)
        model.cityError = requiredError(model.city)
        model.phoneError = requiredError(model.phone)
        model.zipCodeError = requiredError(model.zipCode)
        model.emailError = requiredError(model.email)
        notifyChange()

        // Copied to a local so the null check lets it pass as a non-null State to the constructor
        // below.
        val state = model.state
        if (state == null) {
            Toast.makeText(activity, "Select a state", Toast.LENGTH_SHORT).show()
        }
        // All errors are set before any is checked, so one Continue marks every missing field at
        // once rather than stopping at the first.
        val errors = listOf(model.firstNameError, model.lastNameError, model.address1Error, model.cityError,
                model.phoneError, model.zipCodeError, model.emailError)
        if (state == null || errors.any { it != null }) {
            return null
        }
        // Each field is trimmed, and an address2 of only spaces, such as "  ", becomes null.
        return WarrantyAddress(model.firstName.trim(), model.lastName.trim(), model.address1.trim(),
                model.address2.trim().takeIf { it.isNotEmpty() }, model.city.trim(), state, model.zipCode.trim(),
                model.phone.trim(), model.email.trim())
    }

    override fun onPermissionGranted() {
        // Only the homeowner's form is prefilled from location, so for the contractor the grant
        // changes nothing.
        if (addressOf == WarrantyAddress.AddressOf.Homeowner) {
            ReverseGeocoderManager(activity, activity, this)
        }
    }

    override fun onAddressDecoded(address: Address) {
        // House number and street join with a space, skipping missing parts: "12" and "Main St"
        // give "12 Main St", and neither gives an empty line.
        model.address1 = listOfNotNull(address.subThoroughfare, address.thoroughfare).joinToString(" ")
        address.locality?.let { model.city = it }
        address.postalCode?.let { model.zipCode = it }
        // A name that matches no listed state leaves the selection as it was.
        findState(address.adminArea)?.let { setState(it) }
        notifyChange()
    }

    private fun fillFrom(user: UserResponse) {
        // Only the values the profile has are copied; missing ones keep what the form already
        // holds.
        user.firstName?.let { model.firstName = it }
        user.lastName?.let { model.lastName = it }
        user.address?.let { address ->
            address.address1?.let { model.address1 = it }
            address.address2?.let { model.address2 = it }
            address.city?.let { model.city = it }
            address.postalCode?.let { model.zipCode = it }
            findState(address.state)?.let { setState(it) }
        }
        user.phoneNumber?.let { model.phone = it }
        user.emailAddress?.let { model.email = it }
        notifyChange()
    }

    private fun setState(state: WarrantyAddress.State) {
        model.state = state
        view.setState(state)
    }

    /**
     * Profiles carry the abbreviation, the geocoder the full name.
     */
    private fun findState(name: String?) = WarrantyAddress.State.getStatesAndTerritories()
            .firstOrNull { it.abbreviation == name || it.displayName == name }

    /**
     * isBlank counts whitespace-only text as missing, so "  " gets the error.
     */
    private fun requiredError(field: String) = if (field.isBlank()) REQUIRED else null

    companion object {
        private const val TAG = "AddressEntryViewModel"
        private const val KEY_MODEL = "KEY_ADDRESS_ENTRY_MODEL"
        private const val REQUIRED = "Required"
    }
}
