/*
 * PDF read failure that carries the nullable document name, so handlers for
 * PdfDocumentReadException also catch it.
 */
package de.torrotia.myhealth.submission.imaging.data.error

class InvalidPdfDocumentException(
    val documentName: String?,
    cause: Throwable
) : PdfDocumentReadException(cause)
