/*
 * Not-found error for a feature, with the identifier's raw value quoted in its message.
 */
package de.torrotia.appconfiguration.presentation.error

import de.torrotia.appconfiguration.presentation.model.FeatureIdentifier

class FeatureNotFoundException(identifier: FeatureIdentifier) : IdentifierNotFoundException("Feature '${identifier.value}' not found.")
