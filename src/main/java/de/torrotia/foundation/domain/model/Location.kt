package de.torrotia.foundation.domain.model

/**
 * A position reported by the location repository.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
)
