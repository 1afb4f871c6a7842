/*
 * Resolves an Endpoint for its identifier from an injected AppConfiguration. Injection is tried
 * when the command is constructed and again in execute, so the command works once
 * ConfigurationCenter.component has been set. MyHealthFoundationConfigurationCommand is what sets
 * that component.
 */
package de.torrotia.myhealth.foundation.presentation.command

import de.torrotia.appconfiguration.data.model.Endpoint
import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.appconfiguration.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.foundation.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.foundation.presentation.error.EndpointResolveException

import javax.inject.Inject

class EndpointResolveCommand(
    val identifier: EndpointIdentifier
) : Command<Endpoint>() {

    init {
        ConfigurationCenter.component?.inject(this)
    }

    @Inject
    internal lateinit var appConfiguration: AppConfiguration

    override suspend fun execute(): Endpoint = try {
        // Injection may have been skipped in init if no component existed yet
        if (!::appConfiguration.isInitialized) {
            ConfigurationCenter.component?.inject(this)
        }
        appConfiguration.getEndpoint(identifier)
    } catch (throwable: Throwable) {
        // If the component is still null here, reading the lateinit property also throws, so that
        // case ends up in EndpointResolveException too.
        throw EndpointResolveException(throwable)
    }

}
