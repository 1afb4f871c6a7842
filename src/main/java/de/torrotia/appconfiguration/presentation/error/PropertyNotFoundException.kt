/*
 * Not-found error for a property, with the identifier's raw value quoted in its message.
 */
package de.torrotia.appconfiguration.presentation.error

import de.torrotia.appconfiguration.presentation.model.PropertyIdentifier

class PropertyNotFoundException(identifier: PropertyIdentifier) : IdentifierNotFoundException("Property '${identifier.value}' not found.")
