/*
 * Has neither message nor cause, so only its type tells handlers what failed.
 */
package de.torrotia.myhealth.submission.imaging.presentation.error

class GalleroThemeInitializationException : SubmissionImagingException()
