/*
 * Configuration failure in the AuthKit hierarchy; its cause is always non-null.
 */
package de.torrotia.myhealth.authkit.presentation.error

class AuthKitConfigurationException(cause: Throwable) : AuthKitException(cause)
