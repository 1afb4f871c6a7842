package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import kotlin.math.min

/**
 * Measures the hint above the action bar, no taller than hintOffset pixels, and reports its height
 * in dp through hintHeight, so the sheet's top padding leaves room for it.
 */
internal class MultipleBarcodeScannerHintLayout(
    private val hintHeight: MutableState<Dp>,
    private val configuration: BarcodeScannerConfiguration,
    private val density: Density,
    private val hintOffset: Float,
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val maxHeight = min(constraints.maxHeight, hintOffset.toInt().coerceAtLeast(constraints.minHeight))
        val placeable = measurable.measure(constraints.copy(maxHeight = maxHeight))
        hintHeight.value = with(density) { placeable.height.toDp() }
        return scope.layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
