/*
 * Not-found error for an endpoint, with the identifier's raw value quoted in its message.
 */
package de.torrotia.appconfiguration.presentation.error

import de.torrotia.appconfiguration.presentation.model.EndpointIdentifier

class EndpointNotFoundException(identifier: EndpointIdentifier) : IdentifierNotFoundException("Endpoint '${identifier.value}' not found.")
