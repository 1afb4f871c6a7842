package io.gallero.genericdocument.entity

/**
 * Throws NullPointerException when guard is null; only field goes into the returned wrapper.
 */
object TextFieldWrapperFactory {
    fun createTextFieldWrapper(guard: Field?, field: Field?): TextFieldWrapper {
    // fails fast if the guarding field is missing
    guard!!
    return TextFieldWrapper(
        field = field!!,
    )
}
}
