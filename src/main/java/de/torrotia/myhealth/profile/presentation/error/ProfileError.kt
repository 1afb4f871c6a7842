/*
 * Outer error thrown by ProfileConfigurationCommand, carrying the configuration failure as cause.
 */
package de.torrotia.myhealth.profile.presentation.error

class ProfileError(cause: Throwable) : Throwable(cause)
