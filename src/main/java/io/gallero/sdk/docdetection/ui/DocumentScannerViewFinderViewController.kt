/*
 * Applies finder styling by passing all four optional values unchanged, nulls included, to the
 * bound view's finder view.
 */
package io.gallero.sdk.docdetection.ui

private class DocumentScannerViewFinderViewController : IDocumentFinderViewController {
    /**
     * Must be set before setFinderStyle is called.
     */
    lateinit var view: DocumentScannerView
    override fun setFinderStyle(
        firstDocumentGradientColor: Int?,
        secondDocumentGradientColor: Int?,
        highResolutionGradientWidth: Int?,
        highResolutionCornerRadius: Int?
    ) {
        view.binding.finderView.applyStyle(firstDocumentGradientColor, secondDocumentGradientColor, highResolutionGradientWidth, highResolutionCornerRadius)
    }
}
