/*
 * Told about each tracking call that reaches the log, with the action name and the provider's
 * logName.
 */
package de.torrotia.tracking.presentation.external

interface TrackingCallListener {
	fun onEventTracked(eventName: String, trackingProviderName: String )
	fun onScreenTracked(screenName: String, trackingProviderName: String )
}
