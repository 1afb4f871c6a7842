/*
 * Holds a text area row's hint string resource, its editable current text and an integer resource
 * id for its length limit.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

data class FormTextAreaItem(
    @StringRes val hint: Int,
    var value: String?,
    @IntegerRes val maxLength: Int
)
