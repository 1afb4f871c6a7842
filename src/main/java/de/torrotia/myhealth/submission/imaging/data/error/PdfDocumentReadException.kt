/*
 * Open base exception for PDF read failures, which InvalidPdfDocumentException extends.
 */
package de.torrotia.myhealth.submission.imaging.data.error

open class PdfDocumentReadException(
    cause: Throwable? = null
) : Exception(cause)
