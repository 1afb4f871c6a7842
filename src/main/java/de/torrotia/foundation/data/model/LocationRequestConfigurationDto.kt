/*
 * Holds the priority and the two intervals for a location request, filled either from the
 * companion defaults or from a domain LocationRequestConfiguration whose priority enum is mapped
 * onto the Play services priority constants.
 */
package de.torrotia.foundation.data.model

import com.google.android.gms.location.LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
import com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.LocationRequest.PRIORITY_LOW_POWER
import com.google.android.gms.location.LocationRequest.PRIORITY_NO_POWER
import de.torrotia.foundation.domain.model.LocationRequestConfiguration

class LocationRequestConfigurationDto(
    val priority: Int = PRIORITY,
    val interval: Long = INTERVAL,
    val fastestInterval: Long = FAST_INTERVAL
) {
    /**
     * The when is used as an expression, so it must cover every Priority value; a new enum value
     * needs its own mapping here.
     */
    constructor(configuration: LocationRequestConfiguration) : this(
        priority = when (configuration.priority) {
            LocationRequestConfiguration.Priority.HIGH_ACCURACY -> PRIORITY_HIGH_ACCURACY
            LocationRequestConfiguration.Priority.BALANCED_POWER_ACCURACY -> PRIORITY_BALANCED_POWER_ACCURACY
            LocationRequestConfiguration.Priority.LOW_POWER -> PRIORITY_LOW_POWER
            LocationRequestConfiguration.Priority.NO_POWER -> PRIORITY_NO_POWER
        },
        interval = configuration.interval,
        fastestInterval = configuration.fastestInterval
    )

    companion object {
        private const val PRIORITY = PRIORITY_HIGH_ACCURACY
        // Both intervals are in milliseconds: by default updates are requested every 10 s and
        // accepted no faster than every 2 s.
        private const val INTERVAL = 10_000L
        private const val FAST_INTERVAL = 2_000L
    }
}
