/*
 * Implements the parser interface with no members, keeping only a nullable SapManager.
 */
package io.gallero.sdk.barcode.document

import io.gallero.sap.SapManager

internal class StubBarcodeDocumentParser(val sapManager: SapManager?) : BarcodeDocumentParser
