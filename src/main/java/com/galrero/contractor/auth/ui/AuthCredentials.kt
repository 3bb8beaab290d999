/*
 * Mutable username and password pair with data-class equality and copy.
 */
package com.galrero.contractor.auth.ui

data class AuthCredentials(var username: String, var password: String)
