package de.torrotia.myhealth.profile.domain.model

import androidx.annotation.StringRes

/**
 * label is a string resource id; value is display text.
 */
data class PersonalDataItem(@StringRes val label: Int,
                            val value: String)
