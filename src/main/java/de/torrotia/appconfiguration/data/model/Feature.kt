/*
 * Describes one serializable feature entry decoded from JSON.
 */
package de.torrotia.appconfiguration.data.model

import de.torrotia.appconfiguration.common.FeatureStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only identifier is required; an absent status becomes OTHER, and the description is read from
 * the other_description key.
 */
@Serializable
data class Feature(
    @SerialName("identifier")
    val identifier: String,
    @SerialName("status")
    val status: FeatureStatus = FeatureStatus.OTHER,
    @SerialName("other_description")
    val description: String? = null
)
