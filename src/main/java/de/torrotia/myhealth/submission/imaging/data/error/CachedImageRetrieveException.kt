/*
 * Exception for a failure to retrieve a cached image, with optional message and cause.
 */
package de.torrotia.myhealth.submission.imaging.data.error

class CachedImageRetrieveException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
