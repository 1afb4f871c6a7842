/*
 * Carries the mandate id that a mandate request returns, read from the JSON key mandate-id.
 */
package de.torrotia.ciamkit.data.models

import com.google.gson.annotations.SerializedName

data class MandateDto(
        @SerializedName("mandate-id")
        val mandateId: String
)
