/*
 * A composable that shows the view-finder hint at the top centre of the available area, but only
 * when the configuration's view finder reports a hint. Otherwise it emits nothing.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration

internal class BarcodeScannerViewInternalHintContent(
    private val configuration: BarcodeScannerConfiguration
) {

    @Composable
    operator fun invoke() {
        if (configuration.viewFinder.showsHint()) {
            // The fill-size box gives TopCenter the whole area to align against, while
            // wrapContentHeight keeps the hint only as tall as its content.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                Hint(
                    modifier = Modifier.wrapContentHeight(),
                    configuration = configuration
                )
            }
        }
    }
}
