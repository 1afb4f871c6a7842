/*
 * Holds string resource ids for an introduction row's title and description.
 */
package de.torrotia.myhealth.contact.presentation.view.holder

import androidx.annotation.StringRes

internal data class ContactFormIntroductionItem(
    @StringRes val title: Int,
    @StringRes val description: Int
)
