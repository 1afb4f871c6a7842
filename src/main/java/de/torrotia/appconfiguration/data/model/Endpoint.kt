/*
 * Describes one serializable endpoint entry, mapped from snake_case JSON keys.
 */
package de.torrotia.appconfiguration.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties have defaults, so missing keys decode to empty strings, false or null.
 */
@Serializable
data class Endpoint(
    @SerialName("identifier")
    val identifier: String = "",

    @SerialName("url")
    val url: String = "",

    @SerialName("insurant_allowed")
    val insurantAllowed: Boolean = false,

    @SerialName("scope")
    val scope: String? = null
)
