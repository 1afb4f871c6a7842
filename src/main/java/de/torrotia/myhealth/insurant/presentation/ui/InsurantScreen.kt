/*
 * Enumerates the two insurant screens, one for selection and one for filtering.
 */
package de.torrotia.myhealth.insurant.presentation.ui

enum class InsurantScreen {
    INSURANT_SELECTION,
    INSURANT_FILTER
}
