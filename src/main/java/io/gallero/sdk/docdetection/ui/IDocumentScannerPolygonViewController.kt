package io.gallero.sdk.docdetection.ui

/**
 * Controls the polygon of a [DocumentScannerView].
 */
interface IDocumentScannerPolygonViewController
