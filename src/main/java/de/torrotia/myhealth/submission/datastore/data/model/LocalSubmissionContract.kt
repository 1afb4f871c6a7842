/*
 * Holds a submission's insurance number, branch identifier, title and an optional cooperation
 * partner identifier, mapped to JSON by Jackson, which skips unknown properties when reading.
 */
package de.torrotia.myhealth.submission.datastore.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LocalSubmissionContract(
    @JsonProperty("insuranceNumber")
    val insuranceNumber: String,
    @JsonProperty("insuranceBranchIdentifier")
    val insuranceBranchIdentifier: String,
    @JsonProperty("title")
    val title: String,
    @JsonProperty("cooperationPartnerIdentifier")
    val cooperationPartnerIdentifier: String? = null,
)
