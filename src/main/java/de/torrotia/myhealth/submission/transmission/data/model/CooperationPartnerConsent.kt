/*
 * Consent entry pairing a CooperationPartner with whether its terms were confirmed. The name is
 * written and read through the CooperationPartner type's own JSON mapping; unknown fields are
 * ignored.
 */
package de.torrotia.myhealth.submission.transmission.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.torrotia.myhealth.submission.transmission.common.CooperationPartner

@StabilityInferred(parameters = 1)
@JsonIgnoreProperties(ignoreUnknown = true)
class CooperationPartnerConsent(
    @JsonProperty("name") val name: CooperationPartner,
    @JsonProperty("termsConfirmed") val termsConfirmed: Boolean,
)
