package io.gallero.sdk.ui_v2.common.activity

/**
 * The usage of this RTU screen is not possible because a system error occurred.
 *
 */
data class SystemError(val message: String) : CloseReason()
