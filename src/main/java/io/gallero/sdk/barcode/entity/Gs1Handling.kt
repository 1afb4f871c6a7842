package io.gallero.sdk.barcode.entity

/**
 * How GS1 content is handled.
 */
enum class Gs1Handling {
    PARSE, VALIDATE_STRUCTURE, DECODE_STRUCTURE, VALIDATE_FULL, DECODE_FULL, NONE
}
