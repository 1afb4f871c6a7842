/*
 * Disposable result for a Compose effect that unregisters the destination-change listener from its
 * NavController once disposed, ending further navigation callbacks.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController

class ReviewPagerPageDisposable(
    private val controller: NavController,
    private val listener: NavController.OnDestinationChangedListener,
) : DisposableEffectResult {
    override fun dispose() {
        controller.removeOnDestinationChangedListener(listener)
    }
}
