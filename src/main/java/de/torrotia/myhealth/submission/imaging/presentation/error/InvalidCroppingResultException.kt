/*
 * Passes an optional message up to the base, and its cause always stays null.
 */
package de.torrotia.myhealth.submission.imaging.presentation.error

class InvalidCroppingResultException(message: String? = null) : SubmissionImagingException(message)
