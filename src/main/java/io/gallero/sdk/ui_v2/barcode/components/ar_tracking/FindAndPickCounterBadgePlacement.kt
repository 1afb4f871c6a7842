/*
 * Placement block that positions one measured Placeable at stored float coordinates when called
 * within a Placeable.PlacementScope.
 */
package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import androidx.compose.ui.layout.Placeable

private class FindAndPickCounterBadgePlacement(
    private val placeable: Placeable,
    private val x: Float,
    private val y: Float
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Fractions are dropped by toInt (7.8 gives 7), and placeRelative flips x under
            // right-to-left layout direction.
            placeable.placeRelative(
                x = x.toInt(),
                y = y.toInt()
            )
        }
    }
}
