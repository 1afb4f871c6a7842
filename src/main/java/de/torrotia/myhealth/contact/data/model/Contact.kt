/*
 * Holds the contact form input as a Parcelable DTO that Jackson serializes, leaving out a null
 * email or phone number; creating one registers name and message for escaping in the shared
 * foundation configuration.
 */
package de.torrotia.myhealth.contact.data.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import de.torrotia.foundation.config.HukFoundationConfiguration

import kotlinx.parcelize.Parcelize

/**
 * Data Transfer Object holding the inputted data for the current form.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcelize
data class Contact @JsonCreator constructor(
    @get:JsonProperty("message")
    var message: String = "",
    @get:JsonProperty("name")
    var name: String = "",
    @get:JsonProperty("email")
    var email: String? = null,
    @get:JsonProperty("phonenumber")
    var phoneNumber: String? = null
) : Parcelable {
    /**
     * Runs on every construction, so the two keys are added each time an instance is created.
     */
    init {
        HukFoundationConfiguration.registeredPostFieldsForEscaping.run {
            add("name")
            add("message")
        }
    }
}
