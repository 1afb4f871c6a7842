/*
 * Returns a measure lambda that keeps the info at its own measured size and offsets it from the
 * bounding box of the barcode path.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItemInfoPosition

// Places the item info horizontally centered on the barcode's path, vertically according to the position.
private fun arItemMeasure(
    path: Path,
    position: BarcodeItemInfoPosition,
    stackedBelow: Boolean,
): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val bounds = path.getBounds()
    val x = bounds.center.x - placeable.width / 2
    val y = when (position) {
        BarcodeItemInfoPosition.ABOVE -> {
            // Bottom edge sits 10dp above the path's top; center y 200, height 100, info 40 at
            // density 1 gives 200 - 50 - 40 - 10 = 100.
            bounds.center.y - bounds.height / 2f - placeable.height - 10.dp.toPx()
        }

        // DISABLED shares BELOW's placement, with the top edge 10dp under the path's bottom.
        BarcodeItemInfoPosition.BELOW, BarcodeItemInfoPosition.DISABLED -> {
            bounds.center.y + bounds.height / 2f + 10.dp.toPx()
        }

        BarcodeItemInfoPosition.STACKED -> {
            // STACKED ignores path height, starting 8dp under the center or centering the info on
            // it.
            if (stackedBelow) {
                bounds.center.y + 8.dp.toPx()
            } else {
                bounds.center.y - placeable.height / 2
            }
        }
    }
    layout(placeable.width, placeable.height) {
        placeable.placeRelative(x.toInt(), y.toInt())
    }
}
