package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

import androidx.annotation.StringRes

/**
 * Item which represents a form section header within the form.
 */
data class FormSectionItem(@StringRes val title: Int)
