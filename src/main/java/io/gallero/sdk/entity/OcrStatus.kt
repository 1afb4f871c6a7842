package io.gallero.sdk.entity

/**
 * Where a [Document] stands in text recognition.
 */
enum class OcrStatus {
    NOT_SCHEDULED
}
