/*
 * Gson body carrying an object id plus fixed object type and role values.
 */
package de.torrotia.ciamkit.data.models

import com.google.gson.annotations.SerializedName

data class MandateBodyDto(
    @SerializedName("objectid") val objectId: String = ""
) {
    @SerializedName("objecttype") val objectType: String = "PA_ID"
    val role: String = "PKV_MVP"
}
