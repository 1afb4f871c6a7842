package io.gallero.sdk.ui_v2.common.activity

/**
 * Either no valid license was uploaded or the license has expired.
 * A valid license is required for using this RTU UI screen.
 *
 */
data object LicenseInvalid : CloseReason() {
    /**
     * Returns only the bare object name, with no package or hash suffix.
     */
    override fun toString(): String = "LicenseInvalid"
}
