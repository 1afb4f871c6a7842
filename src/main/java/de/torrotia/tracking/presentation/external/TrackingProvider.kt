/*
 * Interface each tracking backend implements: it names its category and logName, gets a privacy
 * status, and returns true when it handled a track call.
 */
package de.torrotia.tracking.presentation.external

import android.app.Application

interface TrackingProvider {
	val logName: String
	val category: Tracking.Category

	fun init(application: Application)

	/**
	 * By default these return false, so a provider that does not override them never creates log
	 * records.
	 */
	fun trackEvent(eventId: String, params: Map<String,Any>?): Boolean {
		return false
	}
	fun trackScreen(screenId: String, params: Map<String,Any>?): Boolean {
		return false
	}

	fun trackError(throwable: Throwable): Boolean {
		return false
	}

	fun setProperty(property: Property)

	fun setPrivacyStatus(privacyStatus: Tracking.PrivacyStatus)

	enum class Property{
		UserIdentifier
	}
}
