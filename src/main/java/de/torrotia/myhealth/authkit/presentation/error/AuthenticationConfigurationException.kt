/*
 * Configuration failure in the AuthKit hierarchy; it always wraps a non-null cause.
 */
package de.torrotia.myhealth.authkit.presentation.error

class AuthenticationConfigurationException(cause: Throwable) : AuthKitException(cause)
