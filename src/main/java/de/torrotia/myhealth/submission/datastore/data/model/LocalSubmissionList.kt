/*
 * Holds the persisted submission map, keyed by string, together with a datastore version that
 * defaults to the current one; unknown JSON fields are ignored when reading.
 */
package de.torrotia.myhealth.submission.datastore.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LocalSubmissionList(
    @JsonProperty("datastoreVersion") val datastoreVersion: Int = CURRENT_DATASTORE_VERSION,

    @JsonProperty("submissions") val submissions: Map<String, LocalSubmission>,
) {
    companion object {
        const val CURRENT_DATASTORE_VERSION = 1
    }
}
