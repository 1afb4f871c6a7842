package de.torrotia.foundation.domain.model

/**
 * Indicates the frequency with which the device should retrieve new location information.
 */
class LocationRequestConfiguration(
    // Prioritize accuracy
    val priority: Priority,
    // Indicates the time interval between location retrievals of normal updates
    val interval: Long,
    // Indicates the fastest time interval in which the location information is updated
    val fastestInterval: Long
) {

    /**
     * When selecting the [Priority], consideration should be given to the effect on the battery.
     */
    enum class Priority {
        /**
         * Declared from highest accuracy down to lowest power use, so ordinal order follows that
         * trade-off.
         */
        HIGH_ACCURACY,
        BALANCED_POWER_ACCURACY,
        LOW_POWER,
        NO_POWER
    }

}
