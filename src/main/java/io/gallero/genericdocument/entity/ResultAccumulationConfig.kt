package io.gallero.genericdocument.entity

/**
 * Defaults: a field needs 3 matching readings and 0.8 confidence to count as stable.
 */
data class ResultAccumulationConfig(
    /**
     * A field needs to be recognized with the same value this many times to be reported as a
     * stable value.
     */
    val minConfirmations: Int = 3,

    /**
     * Minimum confidence required for a field to be marked as stable.
     */
    val minConfidenceForStableField: Float = 0.8f,

    /**
     * Threshold for automatically clearing accumulated data.
     */
    val autoClearThreshold: Int = 4,
)
