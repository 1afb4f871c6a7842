/*
 * Lifecycle states of a local submission, serialized to JSON as their lowercase value strings.
 */
package de.torrotia.myhealth.submission.datastore.data.model

import com.fasterxml.jackson.annotation.JsonValue

enum class LocalSubmissionStatus(@JsonValue val value: String) {

    DRAFT("draft"),

    ERROR("error"),

    SENT("sent"),

    PENDING("pending");
}
