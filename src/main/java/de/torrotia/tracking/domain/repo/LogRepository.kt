/*
 * Storage for logged tracking actions: it takes either kind in, and returns screens and events
 * separately.
 */
package de.torrotia.tracking.domain.repo

import de.torrotia.tracking.domain.model.LogTrackingAction

internal interface LogRepository {

	fun getLoggedScreenTrackingActions(): List<LogTrackingAction.Screen>

	fun getLoggedEventTrackingActions(): List<LogTrackingAction.Event>

	fun logTrackingAction(logTrackingAction: LogTrackingAction)
}
