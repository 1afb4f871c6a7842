package de.torrotia.myhealth.profile.domain.model

import androidx.annotation.StringRes
import de.torrotia.myhealth.profile.common.ProfileSelfService

/**
 * label holds a string resource id to resolve, not display text.
 */
data class PersonalDataGroup(@StringRes val label: Int,
                             val selfService: ProfileSelfService,
                             val items: List<PersonalDataItem>,
                             val isEditable: Boolean)
