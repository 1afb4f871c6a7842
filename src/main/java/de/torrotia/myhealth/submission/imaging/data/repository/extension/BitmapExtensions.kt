/*
 * Downscales a bitmap whose pixel count exceeds MAXIMUM_DOCUMENT_RESOLUTION so that it fits the
 * limit and keeps its aspect ratio. scaleIfNecessary checks the limit, then takes the target size
 * from a square-root ratio, and finally recycles the receiver after scaling.
 */
package de.torrotia.myhealth.submission.imaging.data.repository.extension

import android.graphics.Bitmap
import android.util.Size
import de.torrotia.myhealth.submission.imaging.common.MAXIMUM_DOCUMENT_RESOLUTION
import kotlin.math.sqrt

/**
 * The area changes by the square of the ratio, so a bitmap with four times the allowed pixels gets
 * a ratio of 0.5 and each side is halved. Truncation by toInt keeps the new area at or below the
 * limit.
 */
internal fun Bitmap.getMaximumImageSize(): Size =
    getMaximumImageSizeScaleRatio().let { maximumImageSizeScaleRatio ->
        Size(
            (width * maximumImageSizeScaleRatio).toInt(),
            (height * maximumImageSizeScaleRatio).toInt(),
        )
    }

// Ratio that scales the bitmap down to the maximal allowed pixel count.
internal fun Bitmap.getMaximumImageSizeScaleRatio(): Float =
    sqrt(MAXIMUM_DOCUMENT_RESOLUTION.toFloat() / (width * height).toFloat())

internal fun Bitmap.isMaximumSizeExceeded(): Boolean =
    (width * height) > MAXIMUM_DOCUMENT_RESOLUTION

/**
 * When scaling happens, the receiver is recycled even if createScaledBitmap throws, so callers
 * must use only the returned bitmap.
 */
internal fun Bitmap.scaleIfNecessary(): Bitmap =
    if (isMaximumSizeExceeded()) {
        getMaximumImageSize().let { maximumImageSize ->
            try {
                Bitmap.createScaledBitmap(
                    this,
                    maximumImageSize.width,
                    maximumImageSize.height,
                    false,
                )
            } finally {
                recycle()
            }
        }
    } else {
        // At or below the limit the same instance is returned unchanged and stays usable.
        this
    }
