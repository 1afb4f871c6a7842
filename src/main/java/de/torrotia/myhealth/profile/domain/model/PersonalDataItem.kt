package de.torrotia.myhealth.profile.domain.model

import androidx.annotation.StringRes

/**
 * labelId is a string resource id; value is display text.
 */
data class PersonalDataItem(@StringRes val labelId: Int,
                            val value: String)
