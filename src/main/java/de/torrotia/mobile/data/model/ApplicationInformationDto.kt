/*
 * Carries the running version, the last stored version and the pinning flag.
 */
package de.torrotia.mobile.data.model

data class ApplicationInformationDto(
    val currentVersion: String,
    val previousVersion: String?,
    val isCertificatePinningActive: Boolean
)
