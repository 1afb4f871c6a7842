package io.gallero.sdk.ui_v2.common.activity

/**
 * Auto-cancellation due to inactivity of the user.
 *
 */
data object AutoCancelTimeout : CloseReason() {
    /**
     * Returns only the bare object name, with no package or hash suffix.
     */
    override fun toString(): String = "AutoCancelTimeout"
}
