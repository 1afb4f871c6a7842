/*
 * Maps the token endpoint's JSON reply. Every field defaults to an empty string, so an instance
 * can be built with no arguments.
 */
package de.torrotia.ciamkit.data.models

import com.google.gson.annotations.SerializedName

data class TokenResponseDto(
        @SerializedName("access_token")
        val accessToken: String = "",
        @SerializedName("id_token")
        val idToken: String = "",
        @SerializedName("refresh_token")
        val refreshToken: String = ""
)
