package de.torrotia.myhealth.submission.transmission.common

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Las empresas con las que se coopera.
 */
enum class CooperationPartner {

    /**
     * The JSON name is fixed here, so renaming the constant keeps the wire value.
     */
    @JsonProperty("BARMER")
    BARMER
}
