package io.gallero.sdk

/**
 * A page's width to height ratio, as the document detector takes it.
 */
open class AspectRatio(val width: Double, val height: Double)
