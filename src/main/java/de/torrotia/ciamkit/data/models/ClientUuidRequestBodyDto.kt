/*
 * Gson request body sending the device fingerprint and application id under hyphenated JSON keys.
 */
package de.torrotia.ciamkit.data.models

import com.google.gson.annotations.SerializedName

data class ClientUuidRequestBodyDto (
    @SerializedName("device-fingerprint") val deviceFingerPrint: String,
    @SerializedName("application-id") val applicationId: String
)
