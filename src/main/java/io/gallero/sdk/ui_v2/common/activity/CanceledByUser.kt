package io.gallero.sdk.ui_v2.common.activity

/**
 * Cancelled by a user via some user interface element such as button or back button.
 */
data object CanceledByUser : CloseReason() {
    /**
     * Returns only the bare object name, with no package or hash suffix.
     */
    override fun toString(): String = "CanceledByUser"
}
