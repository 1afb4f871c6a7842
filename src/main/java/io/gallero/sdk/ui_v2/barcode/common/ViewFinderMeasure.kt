package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration

// Layout measure for the viewfinder. Reports the measured height back
// through the shared state and, when the view finder asks for it, places
// the content offset down by [offset].
internal class ViewFinderMeasure(
    private val height: MutableState<Dp>,
    private val configuration: BarcodeScannerConfiguration,
    private val density: Density,
    private val offset: Dp,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult = with(scope) {
        val placeable = measurable.measure(constraints)
        // The height is stored after every measure pass, converted from pixels with this scope's
        // density.
        height.value = placeable.height.toDp()
        layout(placeable.width, placeable.height) {
            // The reported layout size is the content size whether or not the offset applies.
            if (!configuration.viewFinder.isOffsetEnabled()) {
                placeable.placeRelative(0, 0)
            } else {
                // The offset becomes whole pixels and the fraction is dropped. At density 2.5,
                // 8.dp gives 20px, and 8.3.dp gives 20.75px, placed at 20.
                placeable.place(0, with(density) { offset.toPx() }.toInt())
            }
        }
    }
}
