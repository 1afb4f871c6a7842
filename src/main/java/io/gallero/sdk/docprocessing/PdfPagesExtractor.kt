/*
 * Declares a memberless interface whose empty companion object can host extension functions
 * declared elsewhere.
 */
package io.gallero.sdk.docprocessing

interface PdfPagesExtractor {
    companion object
}
