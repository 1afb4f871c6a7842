/*
 * Callbacks a host context implements so form rows can report edited values and fetch the error
 * text shown under a field.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

interface FormViewHolderDelegate {
    fun onFormTextAreaValueChanged(value: String?)

    fun onFormInputValueChanged(type: FormInputType, value: String?)

    fun validate(formInputType: FormInputType): String?
}
