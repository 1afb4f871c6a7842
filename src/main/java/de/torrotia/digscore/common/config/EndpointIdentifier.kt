package de.torrotia.digscore.common.config

import de.torrotia.appconfiguration.presentation.model.EndpointIdentifier as IEndpointIdentifier

/**
 * value is the string key handed out through the configuration interface.
 */
enum class EndpointIdentifier(override val value: String) : IEndpointIdentifier {

    /**
     * Identifier for an endpoint url where to retrieve the travel emergency contact
     */
    EMERGENCY_CONTACT("travel_emergency_contact"),
}
