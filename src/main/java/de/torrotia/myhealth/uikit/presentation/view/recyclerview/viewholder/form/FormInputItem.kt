package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

import android.view.inputmethod.EditorInfo

import androidx.annotation.StringRes

/**
 * Item which represents a text input field for the form screen.
 *
 * @param hint Resource for the hint attached to the form input layout.
 * @param value Non resource input of the form input.
 * @param inputType Type which describes what input this represents.
 * @param imeAction The input method editor action associated with this form input.
 */
data class FormInputItem(
    @StringRes val hint: Int,
    var value: String?,
    val inputType: FormInputType,
    val imeAction: Int = EditorInfo.IME_ACTION_NEXT
)
