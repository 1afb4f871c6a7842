package io.gallero.sdk.docdetection.ui

/**
 * Camera configuration of a [DocumentScannerView].
 */
interface IDocumentScannerViewCameraConfiguration
