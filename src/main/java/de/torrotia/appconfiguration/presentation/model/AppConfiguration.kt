/*
 * Read-only lookup contract for endpoints, features, properties and update info, keyed by typed
 * identifiers. Each throwing getter has an OrNull default that calls it and turns any failure into
 * null. Being sealed, it can be implemented only within this module and package;
 * AppConfigurationImpl and AppConfigurationWrapper are its implementations here.
 */
package de.torrotia.appconfiguration.presentation.model

import de.torrotia.appconfiguration.data.model.Endpoint
import de.torrotia.appconfiguration.data.model.Feature
import de.torrotia.appconfiguration.data.model.UpdateInfos
import de.torrotia.appconfiguration.presentation.error.EndpointNotFoundException
import de.torrotia.appconfiguration.presentation.error.FeatureNotFoundException
import de.torrotia.appconfiguration.presentation.error.IdentifierNotFoundException
import de.torrotia.appconfiguration.presentation.error.PropertyNotFoundException

sealed interface AppConfiguration {
    @Throws(EndpointNotFoundException::class)
    fun getEndpoint(identifier: EndpointIdentifier): Endpoint

    /**
     * Catches Throwable rather than just the not-found type, so any error raised by getEndpoint
     * yields null; with AppConfigurationImpl the listener has already been told of a miss before
     * the null comes back.
     */
    fun getEndpointOrNull(identifier: EndpointIdentifier): Endpoint? = try {
        getEndpoint(identifier)
    } catch (_: Throwable) {
        null
    }

    @Throws(FeatureNotFoundException::class, IdentifierNotFoundException::class)
    fun getFeature(identifier: FeatureIdentifier): Feature

    /**
     * Same pattern as getEndpointOrNull: every failure from getFeature becomes null.
     */
    fun getFeatureOrNull(identifier: FeatureIdentifier): Feature? = try {
        getFeature(identifier)
    } catch (_: Throwable) {
        null
    }

    @Throws(PropertyNotFoundException::class, IdentifierNotFoundException::class)
    fun getProperty(identifier: PropertyIdentifier): String

    /**
     * Same pattern: every failure from getProperty, not only a missing key, becomes null.
     */
    fun getPropertyOrNull(identifier: PropertyIdentifier): String? = try {
        getProperty(identifier)
    } catch (_: Throwable) {
        null
    }

    fun getUpdateInfo(): UpdateInfos
}
