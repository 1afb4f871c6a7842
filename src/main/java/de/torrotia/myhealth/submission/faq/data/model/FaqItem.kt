/*
 * Jackson-mapped question-and-answer pair read from FAQ JSON. Unknown properties are ignored, and
 * the class is open for subclassing.
 */
package de.torrotia.myhealth.submission.faq.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true, value = [])
open class FaqItem @JsonCreator constructor(
    @JsonProperty("question")
    val question: String = "",

    @JsonProperty("answer")
    val answer: String = ""
)
