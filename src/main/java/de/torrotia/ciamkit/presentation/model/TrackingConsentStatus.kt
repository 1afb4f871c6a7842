/*
 * Holds a user's tracking consent decision, either allowed or denied.
 */
package de.torrotia.ciamkit.presentation.model

enum class TrackingConsentStatus {
    ALLOWED,
    DENIED,
}
