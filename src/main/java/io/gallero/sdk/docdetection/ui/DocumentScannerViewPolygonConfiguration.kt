package io.gallero.sdk.docdetection.ui

/**
 * Implementation of the polygon view api
 */
private class DocumentScannerViewPolygonConfiguration : IDocumentScannerPolygonViewController { }
