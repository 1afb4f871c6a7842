/*
 * Serializable support status with optional text; fields absent from input decode as SUPPORTED
 * with no description.
 */
package de.torrotia.appconfiguration.data.model

import de.torrotia.appconfiguration.common.SupportStatus
import kotlinx.serialization.Serializable

@Serializable
data class UpdateInfo(
    val status: SupportStatus = SupportStatus.SUPPORTED,
    val description: String? = null
)
