package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

/**
 * Types which represent each text input field for the form screen.
 */
enum class FormInputType {
    /**
     * Passed to the delegate on every change and validation to tell fields apart.
     */
    EMAIL,
    NAME,
    PHONE,
    MESSAGE,
    INSURANCE_NUMBER,
}
