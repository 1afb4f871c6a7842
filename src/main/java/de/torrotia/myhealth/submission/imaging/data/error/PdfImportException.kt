/*
 * Exception for a failed PDF import, which always wraps a non-null cause.
 */
package de.torrotia.myhealth.submission.imaging.data.error

class PdfImportException(cause: Throwable) : Exception(cause)
