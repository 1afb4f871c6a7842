/*
 * One person from the insurants response, mapped by Jackson from JSON names to Kotlin properties,
 * with unknown JSON fields ignored. Two flags in the class body are kept out of JSON and out of
 * data-class equality.
 */
package de.torrotia.myhealth.insurant.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Insurant @JsonCreator constructor(

        @JsonProperty("partnerId")
        val partnerIdentifier: String,

        @JsonProperty("firstName")
        val firstName: String,

        @JsonProperty("lastName")
        val lastName: String,

        @JsonProperty("permissionType")
        val permissionType: PermissionType? = null,

        @JsonProperty("initial")
        val initials: String,

        @JsonProperty("olderThanSixteen")
        val olderThanSixteen: Boolean? = null

) {
        /**
         * Set to true only by Insurants for its policy holder, so code that holds a single
         * Insurant can tell that person apart.
         */
        @JsonIgnore
        internal var isPolicyHolder = false

        /**
         * Starts as true and is never read from or written to JSON.
         */
        @JsonIgnore
        internal var isEnabled = true
}
