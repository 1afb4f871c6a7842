package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

import androidx.annotation.StringRes

/**
 * Item which represents a form footnote.
 */
data class FormFootnoteItem(@StringRes val title: Int)
