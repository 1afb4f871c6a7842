/*
 * Declares an internal singleton object, BarcodeDocumentLibrary, that has no members.
 */
package io.gallero.barcodescanner.entity

internal object BarcodeDocumentLibrary
