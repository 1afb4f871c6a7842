package de.torrotia.mobile.presentation.error

/**
 * Custom exception for errors during the authentication of the users.
 */
class UserAuthenticationException(message: String? = null) : Exception(message)
