/*
 * Remote inbox enabled flag read by Jackson; unlike InboxClientStatus, it has no default and no
 * unknown-field annotation.
 */
package de.torrotia.myhealth.inbox.list.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class InboxRemoteStatus @JsonCreator constructor(
    @JsonProperty("isEnabled") val isEnabled: Boolean
)
