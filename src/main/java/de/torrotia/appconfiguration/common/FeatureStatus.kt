/*
 * Feature availability states, decoded by kotlinx.serialization from the lowercase names set in
 * SerialName.
 */
package de.torrotia.appconfiguration.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FeatureStatus {
    @SerialName("enabled") ENABLED,

    @SerialName("version_unsupported") VERSION_UNSUPPORTED,
    @SerialName("maintenance") MAINTENANCE,
    @SerialName("other") OTHER
}
