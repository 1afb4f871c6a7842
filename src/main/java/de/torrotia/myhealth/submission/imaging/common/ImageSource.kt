/*
 * Defines the three fixed image sources as singletons, each with its own identifier label, so a
 * when over them can be exhaustive.
 */
package de.torrotia.myhealth.submission.imaging.common

private const val CAMERA_SOURCE_IDENTIFIER = "Gerätekamera"
private const val CAMERA_ROLL_SOURCE_IDENTIFIER = "Galerie"
private const val PDF_SOURCE_IDENTIFIER = "PDF"

sealed class ImageSource(val identifier: String) {
    data object Camera : ImageSource(CAMERA_SOURCE_IDENTIFIER)
    data object CameraRoll : ImageSource(CAMERA_ROLL_SOURCE_IDENTIFIER)
    data object PdfDocument : ImageSource(PDF_SOURCE_IDENTIFIER)
}
