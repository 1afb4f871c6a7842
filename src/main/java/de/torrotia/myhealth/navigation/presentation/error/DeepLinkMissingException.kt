/*
 * Deep link failure built without arguments, so it carries no message or cause.
 */
package de.torrotia.myhealth.navigation.presentation.error

class DeepLinkMissingException : DeepLinkException()
