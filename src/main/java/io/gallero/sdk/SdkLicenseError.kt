package io.gallero.sdk

/**
 * The failure a frame handler reports when its feature is not licensed, with the licence's status message.
 */
data class SdkLicenseError(val message: String?)
