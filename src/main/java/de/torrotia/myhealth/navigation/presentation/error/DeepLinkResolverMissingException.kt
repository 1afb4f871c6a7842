/*
 * Deep link failure with an optional message, thrown when no registered resolver supports a link.
 */
package de.torrotia.myhealth.navigation.presentation.error

class DeepLinkResolverMissingException(message: String? = null) : DeepLinkException(message)
