/*
 * Exception for a Gallero document processing failure; the cause must be passed but may be null.
 */
package de.torrotia.myhealth.submission.imaging.data.error

class GalleroDocumentProcessingException(
    cause: Throwable?
) : Exception(cause)
