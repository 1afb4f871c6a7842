/*
 * Gson model mapping a hyphenated JSON key to the client UUID.
 */
package de.torrotia.ciamkit.data.models

import com.google.gson.annotations.SerializedName

data class ClientUuidDto(@SerializedName("huk-client-uuid") val clientUuid: String)
