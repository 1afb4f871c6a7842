/*
 * Declares the public BarcodeDocumentParser class, which has no body or members.
 */
package io.gallero.barcodescanner

public class BarcodeDocumentParser
