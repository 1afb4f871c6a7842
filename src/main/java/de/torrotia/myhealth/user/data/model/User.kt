/*
 * Models a user profile that Jackson builds from JSON, ignoring unknown fields and defaulting
 * missing ones to null or false. On construction, three derived values are computed once from the
 * raw fields: a display name, email addresses keyed by Email type, and phone numbers keyed by
 * PhoneNumber type. The raw email, mails and phone list are internal, so other modules read the
 * derived values. These values are JSON-ignored and lie outside the constructor, so they play no
 * part in equals.
 */
package de.torrotia.myhealth.user.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.user.common.Email
import de.torrotia.myhealth.user.common.PhoneNumber

@JsonIgnoreProperties(ignoreUnknown = true)
data class User @JsonCreator constructor(
    @JsonProperty("partnerId") val partnerIdentifier: String? = null,
    @JsonProperty("username") val username: String? = null,
    @JsonProperty("firstName") val firstName: String? = null,
    @JsonProperty("lastName") val lastName: String? = null,
    @JsonProperty("namePrefix") val namePrefix: String? = null,
    @JsonProperty("nameSuffix") val nameSuffix: String? = null,
    @JsonProperty("salutation") val salutation: String? = null,
    @JsonProperty("dateOfBirth") val dateOfBirth: String? = null,
    @JsonProperty("gender") val gender: String? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("email") internal val email: String? = null,
    @JsonProperty("dataPrivacy") val dataPrivacy: Boolean = false,
    @JsonProperty("confirmed") val isConfirmed: Boolean = false,
    @JsonProperty("mails") internal val mails: List<UserMailDto>? = null,
    @JsonProperty("address") val address: UserAddress? = null,
    @JsonProperty("phoneNumbers") internal val numbers: List<UserPhoneNumberDto>? = null,
    @JsonProperty("eMailVerificationDue") val isEMailVerificationDue: Boolean? = null,
    @JsonProperty("confirmationDue") val isConfirmationDue: Boolean = false
) {
    @JsonIgnore
    val fullName = parseFullName()

    @JsonIgnore
    val emailAddresses = parseMailAddresses()

    @JsonIgnore
    val phoneNumbers = parsePhoneNumbers()

    /**
     * Cases run from most to fewest name parts, and the first match wins. For example, first "A",
     * last "B", prefix "von" and no suffix give "A von B". Prefix and suffix appear only when both
     * first and last names are present, and empty strings count as missing.
     */
    private fun parseFullName(): String? {
        return when {
            !firstName.isNullOrEmpty()
                    && !lastName.isNullOrEmpty()
                    && !namePrefix.isNullOrEmpty()
                    && !nameSuffix.isNullOrEmpty() -> "$firstName $namePrefix $lastName $nameSuffix"
            !firstName.isNullOrEmpty()
                    && !lastName.isNullOrEmpty()
                    && !nameSuffix.isNullOrEmpty() -> "$firstName $lastName $nameSuffix"
            !firstName.isNullOrEmpty()
                    && !lastName.isNullOrEmpty()
                    && !namePrefix.isNullOrEmpty() -> "$firstName $namePrefix $lastName"
            !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> "$firstName $lastName"
            !firstName.isNullOrEmpty() -> firstName
            !lastName.isNullOrEmpty() -> lastName
            else -> null
        }
    }

    private fun parseMailAddresses(): Map<Email, String> {
        val addressesByType: MutableMap<Email, String> = mutableMapOf()

        // The top-level email seeds the DEFAULT entry.
        email?.let { addressesByType[Email.DEFAULT] = it }

        // A communication mail address replaces the default one
        mails?.forEach { dto ->
            val email: String? = if (dto.mailType == Email.COMMUNICATION.identifier && dto.mail != null) {
                dto.mail
            } else {
                null
            }
            // Only COMMUNICATION entries with a mail are used, and each overwrites DEFAULT, so the
            // last such entry wins and the map holds at most one key.
            email?.let { addressesByType[Email.DEFAULT] = it }
        }

        return addressesByType
    }

    private fun parsePhoneNumbers(): Map<PhoneNumber, String> {
        val filteredList: List<UserPhoneNumberDto> =
            numbers?.filter {
                // Entries lacking an area code, number or type are dropped before mapping.
                !it.areaCode.isNullOrEmpty() && !it.number.isNullOrEmpty() && !it.type.isNullOrEmpty()
            } ?: return emptyMap()

        val numbersByType: MutableMap<PhoneNumber, String> = mutableMapOf()

        filteredList.forEach { phoneNumberDto ->
            val type = when (phoneNumberDto.type) {
                PhoneNumber.HOME.identifier -> PhoneNumber.HOME
                PhoneNumber.WORK.identifier -> PhoneNumber.WORK
                PhoneNumber.HOME_MOBILE.identifier -> PhoneNumber.HOME_MOBILE
                PhoneNumber.WORK_MOBILE.identifier -> PhoneNumber.WORK_MOBILE
                else -> PhoneNumber.UNKNOWN
            }
            // Later entries of the same type overwrite earlier ones; area code "12" and number
            // "345" give "12/345".
            numbersByType[type] = "${phoneNumberDto.areaCode}/${phoneNumberDto.number}"
        }

        return numbersByType
    }
}
