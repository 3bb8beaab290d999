package com.galrero.contractor.webservices.managers

import android.Manifest
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.support.v4.app.ActivityCompat
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnSuccessListener
import com.galrero.contractor.ui.warranty.WarrantyRegistrationActivity
import java.io.IOException

/**
 * Manages reverse geocoder app features.
 *
 */
class ReverseGeocoderManager
/**
 * Initializes location features.
 *
 * @param context         app's context
 * @param listener        reverse geocoder app listener
 */
(context: Context, activity: FragmentActivity, val listener: ReverseGeocoderManager.Listener) : OnSuccessListener<Location> {

    private val mGeocoder: Geocoder
    private val mFusedLocationClient: FusedLocationProviderClient

    init {

        mGeocoder = Geocoder(context)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        // check if location permissions are already granted
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            val locationRequest = LocationRequest()
            locationRequest.interval = 1000
            locationRequest.fastestInterval = 2000
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

            val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)

            val client = LocationServices.getSettingsClient(context)
            val task = client.checkLocationSettings(builder.build())

            // Listeners bound to the activity are removed when it stops, so a stopped screen gets
            // no callback.
            task.addOnSuccessListener(activity, OnSuccessListener { locationSettingsResponse ->
                try {
                    if (locationSettingsResponse.locationSettingsStates.isLocationPresent
                            && locationSettingsResponse.locationSettingsStates.isLocationUsable) {

                        // Only the last known location is read. The request above serves just the
                        // settings check, and no updates are requested.
                        mFusedLocationClient.lastLocation.addOnSuccessListener(this)
                    }
                } catch (e: SecurityException) {
                }
            })

            task.addOnFailureListener(activity, { ex ->
                if (ex is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // The dialog's outcome goes to the activity under REQUEST_CODE_LOCATION,
                        // not to this class. The check here is not repeated.
                        ex.startResolutionForResult(activity, WarrantyRegistrationActivity.REQUEST_CODE_LOCATION)
                    } catch (sendEx: IntentSender.SendIntentException) {

                    }

                }
            })
        } else {
            // No permissions granted, request user to grant required permissions
            ActivityCompat.requestPermissions(activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    WarrantyRegistrationActivity.REQUEST_CODE_LOCATION)
        }
    }

    /**
     * Callback called when location was fetched.
     *
     * @param location fetched location
     */
    override fun onSuccess(location: Location?) {
        // lastLocation can be null, for example when no fix is cached. Then the listener is not
        // called.
        location?.let {
            // At most one address is requested. The listener fires only when one is found; a
            // lookup that fails, e.g. with no network, finds none.
            val addresses = try {
                mGeocoder.getFromLocation(location.latitude, location.longitude, 1)
            } catch (e: IOException) {
                return
            }
            if (!addresses.isEmpty()) {
                listener.onAddressDecoded(addresses.first())
            }
        }
    }

    /**
     * Callback listener for getting the address.
     */
    interface Listener {
        fun onAddressDecoded(address: Address)
    }
}
