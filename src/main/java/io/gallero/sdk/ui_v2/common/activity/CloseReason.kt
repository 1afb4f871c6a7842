package io.gallero.sdk.ui_v2.common.activity

/**
 * A reason why an activity is closed.
 *
 */
sealed class CloseReason
