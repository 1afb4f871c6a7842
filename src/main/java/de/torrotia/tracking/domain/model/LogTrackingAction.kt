/*
 * Holds one tracked screen or event with its time, provider name, name and optional parameters;
 * each subclass passes its own name into the shared name field.
 */
package de.torrotia.tracking.domain.model

import java.util.Date

sealed class LogTrackingAction(val timestamp: Date, val trackingProviderName: String, val name: String, val params: Map<String,Any>?) {
    class Screen(timestamp: Date, trackingProviderName: String, screenName: String, params: Map<String,Any>?): LogTrackingAction(timestamp, trackingProviderName, screenName, params)
    class Event(timestamp: Date, trackingProviderName: String, eventName: String, params: Map<String,Any>?): LogTrackingAction(timestamp, trackingProviderName, eventName, params)
}
