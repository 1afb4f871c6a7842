
/*
 * File-private minimums for an image's long and short sides and a character count.
 */
package de.torrotia.myhealth.submission.imaging.presentation.viewmodel

private const val MINIMUM_IMAGE_LENGTH_LONG_SIDE = 800
private const val MINIMUM_IMAGE_LENGTH_SHORT_SIDE = 480

private const val MINIMUM_CHARACTERS = 50
