package de.torrotia.myhealth.consent.common

/**
 * Context in which a user consent change takes place.
 */
enum class ConsentContext {
    /**
     * Changes within the app settings.
     */
    APP_SETTINGS,
    APP_SETTINGS_GENERAL,
    APP_SETTINGS_PROFILE,
    /**
     * Used for the bill submit service of Barmer.
     */
    SERVICE_BILLSUBMIT_BARMER,
    APP_START
}
