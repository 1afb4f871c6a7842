/*
 * Pairs a string-resource label with styled identifier text for one row.
 */
package de.torrotia.myhealth.customersupport.presentation.view.holder

import android.text.SpannableString

import androidx.annotation.StringRes

data class SupportIdentifierItem(
    @StringRes val label: Int,
    val identifier: SpannableString,
)
