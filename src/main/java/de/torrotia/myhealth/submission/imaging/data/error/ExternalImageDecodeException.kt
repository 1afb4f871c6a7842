/*
 * Exception for a failure to decode an external image, optionally wrapping the cause.
 */
package de.torrotia.myhealth.submission.imaging.data.error

class ExternalImageDecodeException(
    cause: Throwable? = null
) : Exception(cause)
