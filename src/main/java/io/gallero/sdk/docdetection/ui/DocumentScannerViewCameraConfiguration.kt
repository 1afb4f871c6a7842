package io.gallero.sdk.docdetection.ui

/**
 * Implementation of the camera configuration api
 */
private class DocumentScannerViewCameraConfiguration : IDocumentScannerViewCameraConfiguration { }
