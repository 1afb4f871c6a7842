/*
 * Declares an empty parser interface that the default and stub classes implement.
 */
package io.gallero.sdk.barcode.document

interface BarcodeDocumentParser {
}
