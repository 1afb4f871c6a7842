/*
 * Ends a Compose DisposableEffect by removing the given destination-change listener from the
 * NavController, so it stops receiving navigation callbacks after disposal.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController

class ReviewOnePageDisposable(
    private val controller: NavController,
    private val listener: NavController.OnDestinationChangedListener,
) : DisposableEffectResult {
    override fun dispose() {
        controller.removeOnDestinationChangedListener(listener)
    }
}
