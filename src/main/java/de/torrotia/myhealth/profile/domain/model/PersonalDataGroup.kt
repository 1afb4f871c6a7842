package de.torrotia.myhealth.profile.domain.model

import androidx.annotation.StringRes
import de.torrotia.myhealth.profile.common.ProfileSelfService

/**
 * labelId holds a string resource id to resolve, not display text.
 */
data class PersonalDataGroup(@StringRes val labelId: Int,
                             val selfService: ProfileSelfService,
                             val items: List<PersonalDataItem>,
                             val isPartner: Boolean)
