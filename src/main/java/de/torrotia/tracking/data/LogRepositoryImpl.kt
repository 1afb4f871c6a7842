/*
 * Keeps every tracking action in memory for the life of the process, split into a screen list and
 * an event list by subtype. The getters return those same lists rather than copies, so callers see
 * later additions. Entries stay in insertion order and are never removed.
 */
package de.torrotia.tracking.data

import de.torrotia.tracking.domain.model.LogTrackingAction
import de.torrotia.tracking.domain.repo.LogRepository

object LogRepositoryImpl : LogRepository {

    private val _loggedEventTrackingActions: ArrayList<LogTrackingAction.Event> = arrayListOf()
    private val _loggedScreenTrackingActions: ArrayList<LogTrackingAction.Screen> = arrayListOf()

    override fun getLoggedEventTrackingActions(): List<LogTrackingAction.Event> = _loggedEventTrackingActions

    override fun getLoggedScreenTrackingActions(): List<LogTrackingAction.Screen> = _loggedScreenTrackingActions

    override fun logTrackingAction(logTrackingAction: LogTrackingAction) {
        // Only Screen and Event are matched here, so any other subtype is not recorded.
        when (logTrackingAction) {
            is LogTrackingAction.Screen -> {
                _loggedScreenTrackingActions.add(logTrackingAction)
            }
            is LogTrackingAction.Event -> {
                _loggedEventTrackingActions.add(logTrackingAction)
            }
        }
    }
}
