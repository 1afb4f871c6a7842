package io.gallero.sdk.barcode.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.math.sqrt

/**
 *  Encapsulates a point of interest in an image containing a barcode.
 *
 * @property x X coordinate of the point.
 * @property y Y coordinate of the point.
 */
@Parcelize
class ResultPoint(
    val x: Float,
    val y: Float
) : Parcelable {

    companion object {
        /**
         * Returns a distance between two given points.
         *
         * @param x1 X coordinate of the first point.
         * @param y1 Y coordinate of the first point.
         * @param x2 X coordinate of the second point.
         * @param y2 Y coordinate of the second point.
         *
         * @return A distance between the points.
         */
        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val diffX = x1 - x2
            val diffY = y1 - y2
            // Squaring removes sign, so argument order does not matter: (0,0) to (3,4) is sqrt(9 +
            // 16) = 5. Very large Float coordinates can square to Infinity.
            return sqrt(diffY * diffY + diffX * diffX)
        }

        /**
         * Returns a distance between given points.
         *
         * @param pattern1 The first point.
         * @param pattern2 The second point.
         *
         * @return A distance between the points.
         */
        @JvmStatic
        fun distanceBetween(pattern1: ResultPoint, pattern2: ResultPoint): Float {
            // Compares coordinates only, so two separate instances at the same spot give 0.
            return distance(pattern1.x, pattern1.y, pattern2.x, pattern2.y)
        }
    }
}
