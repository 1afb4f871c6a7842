/*
 * Exception wrapping the required cause of a failure to append EXIF data.
 */
package de.torrotia.myhealth.submission.imaging.data.error

class ExifAppendException(
    cause: Throwable
) : Exception(cause)
