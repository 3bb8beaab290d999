/*
 * Navigation requests that LoginDialogFragment turns into a dialog, web page or activity.
 */
package com.galrero.contractor.auth.ui

enum class LoginEvent {
    SIGN_UP,
    FORGOT_PASSWORD,
    START_NAVIGATION_DRAWER,
    FORGOT_USERNAME
}
