/*
 * Forwards every call to an AppConfigurationImpl held in a mutable internal property, so code in
 * this module can swap in a new configuration while callers keep the same wrapper reference. Each
 * call reads the property anew, so lookups after a swap use the new data and the new instance's
 * listener.
 */
package de.torrotia.appconfiguration.presentation.model

import de.torrotia.appconfiguration.data.model.Endpoint
import de.torrotia.appconfiguration.data.model.Feature
import de.torrotia.appconfiguration.data.model.UpdateInfos
import de.torrotia.appconfiguration.presentation.error.EndpointNotFoundException
import de.torrotia.appconfiguration.presentation.error.IdentifierNotFoundException

class AppConfigurationWrapper(
    internal var appConfiguration: AppConfigurationImpl,
) : AppConfiguration {

    @Throws(EndpointNotFoundException::class)
    override fun getEndpoint(identifier: EndpointIdentifier): Endpoint = appConfiguration.getEndpoint(identifier)

    @Throws(IdentifierNotFoundException::class)
    override fun getFeature(identifier: FeatureIdentifier): Feature = appConfiguration.getFeature(identifier)

    @Throws(IdentifierNotFoundException::class)
    override fun getProperty(identifier: PropertyIdentifier): String = appConfiguration.getProperty(identifier)

    override fun getUpdateInfo(): UpdateInfos = appConfiguration.getUpdateInfo()
}
