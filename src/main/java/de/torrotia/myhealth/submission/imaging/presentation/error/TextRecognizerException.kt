/*
 * Extends plain Exception, not SubmissionImagingException, so handlers matching only that sealed
 * base miss it.
 */
package de.torrotia.myhealth.submission.imaging.presentation.error

class TextRecognizerException(cause: Throwable) : Exception(cause)
