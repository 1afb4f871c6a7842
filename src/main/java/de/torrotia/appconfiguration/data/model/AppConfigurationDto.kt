/*
 * Root of the decoded configuration response. Missing keys fall back to empty lists, an empty map
 * or default update info, and the JSON key "update" fills updateInfo.
 */
package de.torrotia.appconfiguration.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppConfigurationDto(
    val features: List<Feature> = emptyList(),
    val endpoints: List<Endpoint> = emptyList(),
    val properties: Map<String, String> = emptyMap(),
    @SerialName("update") val updateInfo: UpdateInfos = UpdateInfos()
)
