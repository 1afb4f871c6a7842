/*
 * Exception for a failed image import, optionally wrapping the underlying cause.
 */
package de.torrotia.myhealth.submission.imaging.data.error

class ImageImportException(
    cause: Throwable? = null
) : Exception(cause)
