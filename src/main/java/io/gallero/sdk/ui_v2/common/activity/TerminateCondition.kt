package io.gallero.sdk.ui_v2.common.activity

/**
 * Condition reports whether specific object meets the requirements for the termination.
 *
 */
interface TerminateCondition {
    /**
     * When true, BaseActivity skips create and finishes with result code 502.
     */
    val isSatisfied: Boolean
}
