/*
 * Lists the states of a data upload, including rejection for media type or virus; Jackson maps
 * each constant to and from the JSON text in its JsonProperty.
 */
package de.torrotia.myhealth.submission.transmission.common

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * El estado de la subida de datos.
 */
enum class UploadState {

    @JsonProperty("PENDING")
    PENDING,

    @JsonProperty("SUCCESSFUL")
    SUCCESSFUL,

    @JsonProperty("UNSUPPORTED_MEDIA_TYPE")
    UNSUPPORTED_MEDIA_TYPE,

    @JsonProperty("VIRUS_FOUND")
    VIRUS_FOUND,

    @JsonProperty("ERROR")
    ERROR
}
