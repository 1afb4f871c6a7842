package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import androidx.compose.ui.layout.Placeable

/**
 * Places the [Placeable] at the given [x] and [y] position in the layout.
 */
internal class PlacePlaceable(
    private val placeable: Placeable,
    private val x: Float,
    private val y: Float
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Fractions are truncated toward zero, e.g. 12.9 becomes 12 and -0.5 becomes 0.
            placeable.placeRelative(x.toInt(), y.toInt())
        }
    }
}
