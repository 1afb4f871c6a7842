package de.torrotia.foundation.common.error

import de.torrotia.appconfiguration.presentation.error.EndpointNotFoundException

/**
 * Exception which can be thrown if no Endpoint can be found.
 *
 */
class MissingEndpointException(override val cause: EndpointNotFoundException) :
    RequestFailedException(cause = cause)
