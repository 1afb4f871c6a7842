/*
 * A zoom range that can be parcelled and serialized, with both bounds clamped to 0.2–100 when it
 * is built.
 */
package io.gallero.sdk.camera

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZoomRange(

    var minZoomRatio: Float = MIN_ZOOM_RATIO,

    var maxZoomRatio: Float = MAX_ZOOM_RATIO

) : Parcelable, Serializable {

    init {
        minZoomRatio = minZoomRatio.coerceIn(
            MIN_ZOOM_RATIO, MAX_ZOOM_RATIO
        )

        maxZoomRatio = maxZoomRatio.coerceIn(
            MIN_ZOOM_RATIO, MAX_ZOOM_RATIO
        )

        // Swaps the bounds if they are reversed after clamping, so ZoomRange(5f, 0.1f) becomes min
        // 0.2, max 5.
        if (minZoomRatio > maxZoomRatio) {
            val max = maxZoomRatio
            maxZoomRatio = minZoomRatio
            minZoomRatio = max
        }
    }

    companion object {
        private const val MIN_ZOOM_RATIO = 0.2f
        private const val MAX_ZOOM_RATIO = 100f
    }
}
