/*
 * Exception for a failure to create a cached image, with optional message and cause.
 */
package de.torrotia.myhealth.submission.imaging.data.error

class CachedImageCreateException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
