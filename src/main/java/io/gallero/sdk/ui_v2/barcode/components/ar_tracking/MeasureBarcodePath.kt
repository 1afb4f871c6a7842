/*
 * Lays out one child at its own measured size and offsets it to the top-left corner of a barcode
 * path's bounding box, so overlay content follows the path's position.
 */
package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measures the content and places it at the top-left corner of the given path's bounds.
 */
private class MeasureBarcodePath(
    private val path: Path
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Bounds are recomputed from the path on every measure pass. Their float corner is
        // truncated to whole pixels when the child is placed.
        val bounds = path.getBounds()
        val x = bounds.left
        val y = bounds.top
        return scope.layout(
            width = placeable.width,
            height = placeable.height,
            placementBlock = PlacePlaceable(
                placeable,
                x = x,
                y = y
            )
        )
    }
}
