/*
 * Holds the underlying failure from building the profile dependency graph.
 */
package de.torrotia.myhealth.profile.presentation.error

class ProfileConfigurationError(cause: Throwable) : Throwable(cause)
