package de.torrotia.myhealth.submission.datastore.data.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Internal model holding all information regarding the process of creating a new submission.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LocalSubmission @PublishedApi internal constructor(
    @JsonProperty("identifier")
    val identifier: String,
    @JsonProperty("name")
    val name: String,
    /** The default name of the submission. */
    @JsonProperty("defaultName")
    val defaultName: String,
    @JsonProperty("partnerId")
    val partnerId: String?,
    @JsonProperty("contract")
    val contract: LocalSubmissionContract?,
    /**
     * List of the submission's pages.
     */
    @JsonProperty("pages")
    val pages: List<String> = emptyList(),

    /** If this submission was migrated from realm this value is `true` */
    @JsonProperty("isMigratedFromRealm")
    val isMigratedFromRealm: Boolean = false,
    /** If this submission was already migrated to the backend this value is `true` */
    @JsonProperty("isMigratedToBackend")
    val isMigratedToBackend: Boolean = false,

    @JsonProperty("status")
    val status: LocalSubmissionStatus = LocalSubmissionStatus.DRAFT,
    @JsonProperty("errorCount")
    val errorCount: Int = 0,

    /** Value holding the answer to the required user consent. */
    @JsonProperty("isBarmerConsentComplied")
    val isBarmerConsentComplied: Boolean? = null,

    /** Date this submission was last sent */
    @JsonProperty("sentAt")
    val sentAt: Long? = null,

    @JsonProperty("lastModifiedByUser")
    val lastStatusChangeAt: Long = System.currentTimeMillis(),
    @JsonProperty("lastModified")
    val lastModifiedAt: Long = System.currentTimeMillis(),
    @JsonProperty("createdAt")
    val createdAt: Long = System.currentTimeMillis(),
) {
    /**
     * These flags are computed once from status at construction and left out of JSON. copy() with
     * a new status recomputes them. Being body properties, they take no part in equals or
     * hashCode.
     */
    @JsonIgnore
    val isSent: Boolean = status == LocalSubmissionStatus.SENT

    /**
     * Only SENT and PENDING lock a submission. Every other status, DRAFT included, stays editable.
     */
    @JsonIgnore
    val isEditableByUser: Boolean = status != LocalSubmissionStatus.SENT && status != LocalSubmissionStatus.PENDING

    @JsonIgnore
    val isErroneous: Boolean = status == LocalSubmissionStatus.ERROR

    @JsonIgnore
    val isPending: Boolean = status == LocalSubmissionStatus.PENDING
}
