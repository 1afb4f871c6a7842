package io.gallero.sdk.barcode.ui

class BarcodeScannerViewFinderViewController : IBarcodeScannerFinderViewController {

    // NOTE: have to be set from the outer scope
    lateinit var scannerView: BarcodeScannerView

    /**
     * scannerView must be assigned first. Null sides are passed to the overlay unchanged.
     */
    override fun setFinderPadding(left: Int?, top: Int?, right: Int?, bottom: Int?) {
        scannerView.binding.finderOverlay.setFinderPadding(left, top, right, bottom)
    }
}
