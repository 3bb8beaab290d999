/*
 * Declares the callback this package's registration activity invokes when a location permission
 * request is granted.
 */
package com.galrero.contractor.ui.warranty

interface LocationPermissionsGrantedListener {
    fun onPermissionGranted()
}
