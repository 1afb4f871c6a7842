/*
 * Menu row data as resource ids. contextualInformation is null when the row has no extra
 * information line.
 */
package de.torrotia.myhealth.contact.presentation.view.holder

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

internal data class ContactMenuItem(
    @IdRes val identifier: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int,
    @StringRes val contextualInformation: Int?
)
