package io.gallero.check.model

/**
 * Outcome of a check recognition run, as carried in Result.status.
 */
enum class CheckRecognizerStatus {
    SUCCESS,
    VALIDATION_FAILED,
    /** Some failure occurred during recognition  */
    FAIL
}
