package io.gallero.licenseplate

import android.graphics.Rect

/**
 * Stand-in for the SDK's native licence-plate engine, which this build does not have (no native
 * method is declared for it): it is built from the OCR data path and finds no plate in any frame.
 */
class NativeLicensePlateScanner(private val tessDataPath: String) {

    fun scanNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect?): NativeLicensePlateScanResult? = null
}
