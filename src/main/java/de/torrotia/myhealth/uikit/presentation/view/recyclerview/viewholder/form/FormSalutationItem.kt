package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

import androidx.annotation.StringRes

/**
 * Item which represents a form salutation within the form.
 */
data class FormSalutationItem(@StringRes val title: Int, @StringRes val description: Int)
