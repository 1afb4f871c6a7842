/*
 * Service guide error that wraps a more specific cause, such as a configuration failure.
 */
package de.torrotia.myhealth.serviceguide.presentation.error

class ServiceGuideError(cause: Throwable) : Throwable(cause)
