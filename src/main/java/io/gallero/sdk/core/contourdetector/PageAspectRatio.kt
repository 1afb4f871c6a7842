package io.gallero.sdk.core.contourdetector

/**
 * The aspect ratio in the form the native contour detector takes.
 */
data class PageAspectRatio(val width: Double, val height: Double)
