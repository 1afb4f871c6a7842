/*
 * Wraps the insurants response: a policy holder plus a list of other insurants, with a null list
 * read as empty. Construction marks the holder, makes it the first selection and computes once
 * whether any listed insurant is over sixteen.
 */
package de.torrotia.myhealth.insurant.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

@JsonIgnoreProperties(ignoreUnknown = true)
data class Insurants @JsonCreator constructor(

        @JsonProperty("policyHolder")
        val policyHolder: Insurant,

        @JsonProperty("insurants")
        @JsonSetter(nulls = Nulls.AS_EMPTY)
        val insurants: List<Insurant>

) {
    init {
        this.policyHolder.isPolicyHolder = true
    }

    /**
     * This is mutable, and because it is declared in the body it is left out of equals and
     * hashCode.
     */
    @JsonIgnore
    var selectedInsurant = policyHolder

    /**
     * Only the list is checked, not the policy holder, and a null olderThanSixteen counts as
     * false.
     */
    @JsonIgnore
    val isAnyInsurantOlderThanSixteen = insurants.any { insurant -> insurant.olderThanSixteen == true }
}
