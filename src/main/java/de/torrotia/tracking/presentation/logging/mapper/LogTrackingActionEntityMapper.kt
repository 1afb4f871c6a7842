/*
 * Converts domain tracking actions into the display entities that the log pages show, copying
 * provider name, name and params and turning the timestamp into text.
 */
package de.torrotia.tracking.presentation.logging.mapper

import de.torrotia.tracking.domain.model.LogTrackingAction
import de.torrotia.tracking.presentation.logging.model.LogTrackingActionEntity

import java.text.DateFormat

class LogTrackingActionEntityMapper {

    fun transform(logTrackingAction: LogTrackingAction) : LogTrackingActionEntity {

        // This when is the return value and has no else branch, so it must cover every kind of
        // LogTrackingAction; each branch formats the timestamp with the default-locale date-time
        // format and moves name into eventName or screenName.
        return when(logTrackingAction){
            is LogTrackingAction.Event -> {
                LogTrackingActionEntity.Event(
                    timestamp = DateFormat.getDateTimeInstance().format(
                        logTrackingAction.timestamp
                    ),
                    trackingProviderName = logTrackingAction.trackingProviderName,
                    eventName = logTrackingAction.name,
                    params = logTrackingAction.params
                )
            }
            is LogTrackingAction.Screen -> {
                LogTrackingActionEntity.Screen(
                    timestamp = DateFormat.getDateTimeInstance().format(
                        logTrackingAction.timestamp
                    ),
                    trackingProviderName = logTrackingAction.trackingProviderName,
                    screenName = logTrackingAction.name,
                    params = logTrackingAction.params
                )
            }
        }
    }

}
