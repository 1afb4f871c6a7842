/*
 * Pairs OS and app update info; missing entries decode as supported.
 */
package de.torrotia.appconfiguration.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateInfos(
    val os: UpdateInfo = UpdateInfo(),
    val app: UpdateInfo = UpdateInfo()
)
