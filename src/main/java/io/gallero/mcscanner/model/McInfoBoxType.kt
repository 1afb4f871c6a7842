/*
 * Names two kinds of rectangle, a patient info box and a checkbox.
 */
package io.gallero.mcscanner.model

enum class McInfoBoxType {
    McRectPatientInfoBox,
    McRectCheckbox
}
