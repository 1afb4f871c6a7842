package de.torrotia.myhealth.submission.imaging.common

/**
 * Defines the maximum document resolution in pixels.
 */
internal const val MAXIMUM_DOCUMENT_RESOLUTION = 12192768
