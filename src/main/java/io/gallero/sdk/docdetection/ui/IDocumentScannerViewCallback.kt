package io.gallero.sdk.docdetection.ui

import io.gallero.sdk.ui.ICameraViewCallback

/**
 * Receives the pictures a [DocumentScannerView] captures.
 */
interface IDocumentScannerViewCallback : ICameraViewCallback
