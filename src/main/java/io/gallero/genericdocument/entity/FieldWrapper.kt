package io.gallero.genericdocument.entity

/**
 * Wraps one [Field] of a generic document (photo, signature, ...).
 */
open class FieldWrapper(val field: Field) {
    val type: Field.Type get() = this.field.type
}

/**
 * A field holding recognized text.
 */
open class TextFieldWrapper(field: Field) : FieldWrapper(field) {
    val value: OcrResult? get() = this.field.value
}

/**
 * A text field the recognizer validated (dates and check digits).
 */
class ValidatedTextFieldWrapper(field: Field) : TextFieldWrapper(field) {
    val validationStatus: ValidationStatus? get() = this.field.validationStatus
}
