package io.gallero.sdk.docdetection.ui

/**
 * Implementation of the document scanner view controller
 */
private class DocumentScannerViewController : IDocumentScannerViewController { }
