/*
 * Wraps a required cause, so the message defaults to the cause's toString.
 */
package de.torrotia.myhealth.foundation.presentation.error

class EndpointResolveException(cause: Throwable) : Exception(cause)
