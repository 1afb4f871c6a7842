/*
 * Lists the processing states; each JsonProperty gives Jackson the same JSON text as the
 * constant's name, for reading and writing.
 */
package de.torrotia.myhealth.submission.transmission.common

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * El estado de procesamiento.
 */
enum class ProcessingState {

    @JsonProperty("PENDING")
    PENDING,

    @JsonProperty("SUCCESSFUL")
    SUCCESSFUL,

    @JsonProperty("ERROR")
    ERROR,

    @JsonProperty("EMPTY")
    EMPTY
}
