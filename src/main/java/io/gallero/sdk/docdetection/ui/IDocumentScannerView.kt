/*
 * Declares an empty public type that DocumentScannerView implements.
 */
package io.gallero.sdk.docdetection.ui

interface IDocumentScannerView { }
