package io.gallero.sdk.barcode.ui

/**
 * Controls the finder of a [BarcodeScannerView].
 */
interface IBarcodeScannerFinderViewController {

    fun setFinderPadding(left: Int?, top: Int?, right: Int?, bottom: Int?)
}
