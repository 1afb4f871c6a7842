/*
 * Composable destination for the cropping step, run in a fixed order. Back handling comes first,
 * from the constructor flags. Next it gets a CroppingViewModel scoped to the ambient
 * ViewModelStoreOwner, built by the injected factory from the entry's arguments, and finally it
 * draws CroppingScreenView. System bar visibility and icon lightness come from the host model's
 * configuration, and the view's back click calls the host model's goBack through
 * CroppingGoBackAction.
 */
package io.gallero.sdk.ui_v2.document.screen

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import io.gallero.sdk.ui_v2.common.NavigationBarMode
import io.gallero.sdk.ui_v2.common.StatusBarMode
import io.gallero.sdk.ui_v2.common.components.galleroSystemBar
import io.gallero.sdk.ui_v2.common.viewmodel.LocalViewModelInjector
import io.gallero.sdk.ui_v2.document.screen.crop.CroppingScreenView
import io.gallero.sdk.ui_v2.document.screen.crop.CroppingViewModel
import kotlinx.coroutines.CoroutineScope

internal class CroppingEntry(
    private val backEnabled: Boolean,
    private val scope: CoroutineScope,
    private val model: DocumentScannerHostViewModel
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedContentScope, navEntry: NavBackStackEntry) {
        // handle back
        handleBackNavigation(backEnabled, scope, model)
        // Fails fast with IllegalStateException if nothing supplies a store owner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Arguments exist only when the owner is a NavBackStackEntry; any other owner yields an
        // empty Bundle.
        val arguments = (owner as? NavBackStackEntry)?.arguments ?: Bundle()
        val injector = LocalViewModelInjector.current
        val factory = injector.createViewModelFactory(arguments)
        // Uses the owner's default creation extras when it offers them, otherwise
        // CreationExtras.Empty.
        val extras =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty

        // Recomposition reuses the ViewModel stored in the owner, so the factory runs once per
        // store.
        val viewModel = viewModel<CroppingViewModel>(
            viewModelStoreOwner = owner,
            factory = factory,
            extras = extras
        )

        // A DARK mode sets the matching isLight flag, and HIDDEN clears the matching show flag.
        CroppingScreenView(
            modifier = Modifier
                .fillMaxSize()
                .galleroSystemBar(
                    isLightStatusBars = model.configuration.appearance.statusBarMode == StatusBarMode.DARK,
                    isLightNavigationBars = model.configuration.appearance.navigationBarMode == NavigationBarMode.DARK,
                    showNavigationBar = model.configuration.appearance.navigationBarMode != NavigationBarMode.HIDDEN,
                    showStatusBar = model.configuration.appearance.statusBarMode != StatusBarMode.HIDDEN,
                ),
            viewModel = viewModel,
            onBackClick = CroppingGoBackAction(model = model),
        )
    }
}
