/*
 * Thrown when an authentication handler is required but AuthenticationManager has none assigned.
 */
package de.torrotia.foundation.modules.authentication

class AuthenticationHandlerUndefinedException: Exception()
