/*
 * Implements the parser interface by holding an internal scanner-library parser instance.
 */
package io.gallero.sdk.barcode.document

class DefaultBarcodeDocumentParser : BarcodeDocumentParser {
    internal val parser = io.gallero.barcodescanner.BarcodeDocumentParser()
}
