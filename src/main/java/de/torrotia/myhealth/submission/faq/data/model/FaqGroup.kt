/*
 * Jackson-mapped FAQ group whose JSON key "group" fills label and whose "items" holds FaqItem
 * entries. Unknown JSON properties are ignored.
 */
package de.torrotia.myhealth.submission.faq.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true, value = [])
class FaqGroup @JsonCreator constructor(
    @JsonProperty("group")
    val label: String = "",

    @JsonProperty("items")
    val items: List<FaqItem> = emptyList()
)
