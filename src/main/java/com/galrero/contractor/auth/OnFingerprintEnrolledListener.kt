/*
 * Declares a callback fired when fingerprint enrollment succeeds.
 */
package com.galrero.contractor.auth

interface OnFingerprintEnrolledListener {
    fun onFingerprintEnrollmentSuccess()
}
