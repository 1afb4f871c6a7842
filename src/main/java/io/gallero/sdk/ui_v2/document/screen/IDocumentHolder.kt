/*
 * Exposes the document being worked on and a way to report errors about it as text.
 */
package io.gallero.sdk.ui_v2.document.screen

import io.gallero.sdk.docprocessing.Document

interface IDocumentHolder {
    val document: Document
    fun documentError(error: String)
}
