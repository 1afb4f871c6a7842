/*
 * A disposal result for a Compose effect: on dispose it replaces the host model's
 * navHostController with an empty WeakReference, so the controller is no longer referenced.
 */
package io.gallero.sdk.ui_v2.document.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController
import java.lang.ref.WeakReference

private class NavHostControllerDisposable(
    private val model: DocumentScannerHostViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        model.navHostController = WeakReference<NavHostController>(null)
    }
}
