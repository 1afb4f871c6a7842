/*
 * Support states, serialized under the lowercase names set in each SerialName annotation.
 */
package de.torrotia.appconfiguration.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SupportStatus {
    @SerialName("supported") SUPPORTED,
    @SerialName("unsupported") UNSUPPORTED,
    @SerialName("deprecated") DEPRECATED
}
