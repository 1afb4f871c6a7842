/*
 * Inbox entry built from JSON, which parses its received timestamp into a Date and works out its
 * unread state once, when it is constructed.
 */
package de.torrotia.myhealth.inbox.list.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.inbox.list.data.error.InboxDateParseException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@JsonIgnoreProperties(ignoreUnknown = true)
data class InboxDocument @JsonCreator constructor(
    @JsonProperty("subject") val title: String,
    @JsonProperty("dateReceived") val receivedTimestamp: String,
    @JsonProperty("documentId") val documentId: String,
    @JsonProperty("dateRead") val readTimestamp: String?,
    @JsonProperty("contractNumber") val contractNumber: String? = null
) : Serializable {
    companion object {
        /**
         * The format accepts only UTC timestamps ending in a literal Z, so a timestamp with a
         * numeric offset fails to parse.
         */
        val dateFormat: SimpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.GERMAN
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    @JsonIgnore
    val dateReceived: Date
    @JsonIgnore
    val isUnread = (readTimestamp == null || readTimestamp.isEmpty())

    init {
        // Parsing in init makes construction fail, so no instance ever holds an unparseable
        // received timestamp.
        dateReceived = try {
            dateFormat.parse(this.receivedTimestamp)!!
        } catch (e: Throwable) {
            throw InboxDateParseException(cause = e)
        }
    }
}
