package io.gallero.sdk.process

/**
 * Marker interface with no members; GalleroPDFRenderer implements it.
 */
interface PDFRenderer
