package io.gallero.genericdocument.entity

/**
 * Human-readable name and initial display state of a field.
 */
data class FieldProperties(val displayText: String, val displayState: DisplayState) {

    enum class DisplayState {
        Hidden, AlwaysVisible, VisibleIfNotEmpty
    }
}
