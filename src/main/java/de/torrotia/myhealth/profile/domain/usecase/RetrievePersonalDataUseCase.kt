/*
 * Turns a User into the three labelled groups the profile shows: personal data, address and
 * contact. execute builds the groups in a fixed order and calls one private builder for each. Each
 * builder appends a PersonalDataItem for every non-null field it checks, in a fixed order, so
 * absent fields are left out rather than shown blank. The partner flag is worked out once and
 * copied into all three groups, and the class keeps no state between calls.
 */
package de.torrotia.myhealth.profile.domain.usecase

import de.torrotia.myhealth.profile.R
import de.torrotia.myhealth.profile.common.ProfileSelfService
import de.torrotia.myhealth.profile.domain.model.PersonalDataGroup
import de.torrotia.myhealth.profile.domain.model.PersonalDataItem
import de.torrotia.myhealth.user.common.Email
import de.torrotia.myhealth.user.common.PhoneNumber
import de.torrotia.myhealth.user.data.model.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

internal class RetrievePersonalDataUseCase @Inject constructor() {

    fun execute(user: User): List<PersonalDataGroup> {
        // Both conditions must hold, so an unconfirmed user who has a partner identifier still
        // gets false, and so does a confirmed user with a null identifier.
        val hasPartner = user.isConfirmed && user.partnerIdentifier != null

        // All three groups are returned even when a builder adds nothing; for example, a user with
        // a null address still yields an address group whose item list is empty.
        return listOf(
            PersonalDataGroup(
                labelId = R.string.label_profile_personal_data_user,
                selfService = ProfileSelfService.USER,
                items = getUserItems(user),
                isPartner = hasPartner
            ),
            PersonalDataGroup(
                labelId = R.string.label_profile_personal_data_address,
                selfService = ProfileSelfService.ADDRESS,
                items = getAddressItems(user),
                isPartner = hasPartner
            ),
            PersonalDataGroup(
                labelId = R.string.label_profile_personal_data_contact,
                selfService = ProfileSelfService.CONTACT,
                items = getContactItems(user),
                isPartner = hasPartner
            )
        )
    }

    /**
     * Items land in the list in the order of these checks, so a user with only firstName and
     * lastName set gets exactly two items, first name before last name.
     */
    private fun getUserItems(user: User): List<PersonalDataItem> {
        return mutableListOf<PersonalDataItem>().apply {
            user.salutation?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_user_salutation,
                        value = it
                    )
                )
            }

            user.title?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_user_title,
                        value = it
                    )
                )
            }

            user.firstName?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_user_firstname,
                        value = it
                    )
                )
            }

            user.namePrefix?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_user_prefix,
                        value = it
                    )
                )
            }

            user.lastName?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_user_lastname,
                        value = it
                    )
                )
            }

            user.nameSuffix?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_user_suffix,
                        value = it
                    )
                )
            }

            // The stored date is read as "yyyy-MM-dd" and rewritten as "dd.MM.yyyy"; for example,
            // "1980-03-07" becomes "07.03.1980". When parsing throws, runCatching turns the
            // failure into null and the birthday item is left out without any error.
            user.dateOfBirth?.let {
                // Both formatters are built on each call instead of being shared, so no
                // SimpleDateFormat instance is reused across calls.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN)
                // SimpleDateFormat is lenient by default and parse reads only a matching prefix,
                // so input such as "1980-03-07T10:00" still parses to 7 March 1980.
                val date: Date? = runCatching { inputFormat.parse(it) }.getOrNull()

                if (date != null) {
                    val outputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
                    add(
                        PersonalDataItem(
                            labelId = R.string.label_profile_personal_data_user_birthday,
                            value = outputFormat.format(date)
                        )
                    )
                }
            }
        }
    }

    private fun getAddressItems(user: User): List<PersonalDataItem> {
        return mutableListOf<PersonalDataItem>().apply {
            // When address is null, every safe call in this builder stops at it, so no address
            // item is added; a null part inside a present address skips only that one item.
            user.address?.streetWithoutHouseNumber?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_address_street,
                        value = it
                    )
                )
            }

            user.address?.houseNumber?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_address_house_number,
                        value = it
                    )
                )
            }

            user.address?.postalCode?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_address_zip,
                        value = it
                    )
                )
            }

            user.address?.city?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_address_city,
                        value = it
                    )
                )
            }

            user.address?.deliveryNote?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_address_delivery_note,
                        value = it
                    )
                )
            }
        }
    }

    private fun getContactItems(user: User): List<PersonalDataItem> {
        return mutableListOf<PersonalDataItem>().apply {
            // The username is shown under the login label, not under the email label.
            user.username?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_contact_login,
                        value = it
                    )
                )
            }

            // Only the DEFAULT entry of the email map is shown, and any other keys are ignored; a
            // missing key gives null, so no email item is added.
            user.emailAddresses[Email.DEFAULT]?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_contact_email,
                        value = it
                    )
                )
            }

            // Only these four phone keys are read, in the order home mobile, home, work mobile,
            // work, and each one is added only when the map holds it.
            user.phoneNumbers[PhoneNumber.HOME_MOBILE]?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_contact_mobile_home,
                        value = it
                    )
                )
            }

            user.phoneNumbers[PhoneNumber.HOME]?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_contact_phone_home,
                        value = it
                    )
                )
            }

            user.phoneNumbers[PhoneNumber.WORK_MOBILE]?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_contact_mobile_work,
                        value = it
                    )
                )
            }

            user.phoneNumbers[PhoneNumber.WORK]?.let {
                add(
                    PersonalDataItem(
                        labelId = R.string.label_profile_personal_data_contact_phone_work,
                        value = it
                    )
                )
            }
        }
    }
}
