/*
 * Reports whether the detected polygon has stayed in place since the previous frame, keeping the
 * last polygon between calls. reset forgets it.
 */
package io.gallero.sdk.autosnapping

import android.graphics.PointF
import io.gallero.sdk.camera.autosnapping.IAutoSnappingPredicate
import io.gallero.sdk.camera.autosnapping.ResettablePredicate
import kotlin.math.abs

internal class PolygonCloseAutoSnappingPredicate: IAutoSnappingPredicate<List<PointF>>, ResettablePredicate {

    private var lastPolygon: List<PointF>? = null

    /**
     * Compares only corners 0 and 2, each coordinate within EPS. Both lists need at least three
     * points, or indexing throws.
     */
    private fun isSamePolygon(lastPolygon: List<PointF>, polygon: List<PointF>): Boolean {
        val p0 = 0
        val p2 = 2
        return abs(lastPolygon[p0].x - polygon[p0].x) < EPS &&
                abs(lastPolygon[p0].y - polygon[p0].y) < EPS &&
                abs(lastPolygon[p2].x - polygon[p2].x) < EPS &&
                abs(lastPolygon[p2].y - polygon[p2].y) < EPS
    }

    override fun checkState(param: List<PointF>): Boolean {
        val lastPolygon = lastPolygon

        // An empty polygon fails and clears the stored one.
        return if (param.isEmpty()) {
            this.lastPolygon = null
            false
        } else {
            this.lastPolygon = param
            // The first non-empty polygon after an empty one or a reset passes at once. Example:
            // corner 0 x moving from 0.30 to 0.34 stays under 0.05 and passes.
            lastPolygon == null || isSamePolygon(lastPolygon, param)
        }
    }

    fun reset() {
        lastPolygon = null
    }

    companion object {
        private const val EPS = 0.05
    }
}
