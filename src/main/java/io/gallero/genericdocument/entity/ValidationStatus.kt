package io.gallero.genericdocument.entity

/**
 * Whether a validated field (date, check digit) passed its validation.
 */
enum class ValidationStatus {
    Invalid, Valid
}
