/*
 * Display-ready form of a logged tracking call, with the timestamp already as text, plus provider
 * name, call name and optional params; Event and Screen differ only in which constructor argument
 * feeds the shared name property.
 */
package de.torrotia.tracking.presentation.logging.model

sealed class LogTrackingActionEntity(
    val timestamp: String,
    val trackingProviderName: String,
    val name: String,
    val params: Map<String, Any>?,
) {
    class Event(
        timestamp: String,
        trackingProviderName: String,
        eventName: String,
        params: Map<String, Any>?
    ) : LogTrackingActionEntity(
        timestamp = timestamp,
        trackingProviderName = trackingProviderName,
        name = eventName,
        params = params,
    )

    class Screen(
        timestamp: String, trackingProviderName: String,
        screenName: String,
        params: Map<String, Any>?
    ) : LogTrackingActionEntity(
        timestamp = timestamp,
        trackingProviderName = trackingProviderName,
        name = screenName,
        params = params,
    )
}
