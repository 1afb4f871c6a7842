/*
 * Jackson-mapped contract record with three fields derived once at construction from the raw
 * strings. The derived fields are ignored by Jackson, so they never come from JSON.
 */
package de.torrotia.myhealth.contract.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing. The JSON names insuranceBranch and
 * cooperationPartner fill the *Identifier parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Contract @JsonCreator constructor(@JsonProperty("mandantor") val mandantor: String,
                                             @JsonProperty("partnerId") val partnerId: String,
                                             @JsonProperty("insuranceBranch") val insuranceBranchIdentifier: String,
                                             @JsonProperty("insuranceNumber") val insuranceNumber: String,
                                             @JsonProperty("insuranceState") val insuranceState: String,
                                             @JsonProperty("info") val info: String,
                                             @JsonProperty("title") var title: String?,
                                             @JsonProperty("detailLink") val detailLink: String?,
                                             @JsonProperty("cooperationPartner") val cooperationPartnerIdentifier: String?) {

    /**
     * This is true only when insuranceState is the empty string, and any other state text makes it
     * false.
     */
    @JsonIgnore
    val isActive = insuranceState.isEmpty()

    /**
     * This passes the raw identifier to InsuranceBranch's lookup.
     */
    @JsonIgnore
    val insuranceBranch = InsuranceBranch.getByIdentifierOrNull(insuranceBranchIdentifier)

    /**
     * This is null when the identifier is null or unlisted. For example, "BARMER" gives Barmer,
     * while "barmer" gives null.
     */
    @JsonIgnore
    val cooperationPartner = CooperationPartner.getByIdentifierOrNull(cooperationPartnerIdentifier)
}
