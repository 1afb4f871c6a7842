/*
 * Declares the single call through which a DocumentScannerView's finder gets its gradient colours,
 * width and corner radius.
 */
package io.gallero.sdk.docdetection.ui

/**
 * Controls the finder of a [DocumentScannerView].
 */
interface IDocumentFinderViewController {

    fun setFinderStyle(
        firstDocumentGradientColor: Int?,
        secondDocumentGradientColor: Int?,
        highResolutionGradientWidth: Int?,
        highResolutionCornerRadius: Int?
    )
}
