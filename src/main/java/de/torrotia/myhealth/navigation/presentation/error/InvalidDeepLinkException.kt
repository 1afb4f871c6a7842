/*
 * Deep link failure carrying only an optional message and no cause.
 */
package de.torrotia.myhealth.navigation.presentation.error

class InvalidDeepLinkException(message: String? = null) : DeepLinkException(message)
