/*
 * Answers lookups from a single AppConfigurationDto held for the object's lifetime. Endpoints are
 * indexed into a map once at construction, features are found by a linear scan of the list, and
 * properties are read straight from the DTO's map. Every miss goes through notFound, which builds
 * the exception matching the identifier's kind, reports it to the optional listener and then
 * throws it.
 */
package de.torrotia.appconfiguration.presentation.model

import de.torrotia.appconfiguration.data.model.AppConfigurationDto
import de.torrotia.appconfiguration.data.model.Endpoint
import de.torrotia.appconfiguration.data.model.Feature
import de.torrotia.appconfiguration.data.model.UpdateInfos
import de.torrotia.appconfiguration.presentation.error.EndpointNotFoundException
import de.torrotia.appconfiguration.presentation.error.FeatureNotFoundException
import de.torrotia.appconfiguration.presentation.error.IdentifierNotFoundException
import de.torrotia.appconfiguration.presentation.error.PropertyNotFoundException
import de.torrotia.appconfiguration.presentation.listener.IdentifierNotFoundListener

class AppConfigurationImpl(
    private val appConfiguration: AppConfigurationDto,
    internal val listener: IdentifierNotFoundListener? = null
) : AppConfiguration {

    /**
     * Keys are the endpoints' raw identifier strings, matched against identifier.value; if two
     * endpoints share an identifier, associateBy keeps the later one.
     */
    private val endpoints = appConfiguration.endpoints.associateBy { it.identifier }

    @Throws(EndpointNotFoundException::class)
    override fun getEndpoint(identifier: EndpointIdentifier): Endpoint = endpoints[identifier.value]
        ?: notFound(identifier)

    @Throws(FeatureNotFoundException::class, IdentifierNotFoundException::class)
    override fun getFeature(identifier: FeatureIdentifier): Feature =
        appConfiguration.features.find { it.identifier == identifier.value }
            ?: notFound(identifier)

    @Throws(PropertyNotFoundException::class, IdentifierNotFoundException::class)
    override fun getProperty(identifier: PropertyIdentifier): String =
        appConfiguration.properties[identifier.value]
            ?: notFound(identifier)

    override fun getUpdateInfo(): UpdateInfos = appConfiguration.updateInfo

    /**
     * Returning Nothing lets each elvis branch above type-check as the non-null result; the when
     * needs no else because Identifier is sealed.
     */
    private fun notFound(identifier: Identifier): Nothing {
        val exception = when (identifier) {
            is EndpointIdentifier -> EndpointNotFoundException(identifier = identifier)
            is FeatureIdentifier -> FeatureNotFoundException(identifier = identifier)
            is PropertyIdentifier -> PropertyNotFoundException(identifier = identifier)
        }
        // The listener runs before the throw, so it hears about every miss even when a getXOrNull
        // caller swallows the exception.
        listener?.onIdentifierNotFound(exception = exception)
        throw exception
    }
}
