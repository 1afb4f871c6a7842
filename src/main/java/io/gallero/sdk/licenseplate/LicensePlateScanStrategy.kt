package io.gallero.sdk.licenseplate

/**
 * How the licence-plate scanner reads plates.
 */
enum class LicensePlateScanStrategy {
    LicensePlateML
}
