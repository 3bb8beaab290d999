package com.galrero.contractor.ui.warranty

/**
 * Declares a single callback, continueRegistration, taking no arguments.
 */
interface RegistrationContinuable {
    fun continueRegistration()
}
