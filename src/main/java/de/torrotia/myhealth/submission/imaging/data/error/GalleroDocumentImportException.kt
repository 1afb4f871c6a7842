/*
 * Exception for a Gallero document import failure; the cause must be passed but may be null.
 */
package de.torrotia.myhealth.submission.imaging.data.error

class GalleroDocumentImportException(
    cause: Throwable?
) : Exception(cause)
