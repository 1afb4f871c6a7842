/*
 * Exception for a failure to read an external image, optionally wrapping the cause.
 */
package de.torrotia.myhealth.submission.imaging.data.error

class ExternalImageReadException(
    cause: Throwable? = null
) : Exception(cause)
