/*
 * Provides a LicensePlateScanner whose scan ignores every argument and always returns null, so no
 * frame ever yields a plate result.
 */
package io.gallero.sdk.licenseplate

import android.graphics.Rect

internal class StubLicensePlateScanner : LicensePlateScanner {

    // License Plate Settings
    var enabled = true
    var strategy = LicensePlateScanStrategy.LicensePlateML

    // License Plate Scanner
    override fun scan(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        rect: Rect?
    ): LicensePlateScanResult? =
        null // not implemented
}
