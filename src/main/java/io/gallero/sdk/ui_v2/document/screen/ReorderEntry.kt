/*
 * Hosts the page reordering screen in the navigation graph. Each composition wires back handling
 * with the shared scope and host model. It then resolves a ReorderViewModel from the current store
 * owner, using a factory the injector builds from the back stack entry's arguments, and renders
 * ReorderScreenView full size with zero inner padding. Bar styling reads the host configuration,
 * and goBack is delegated through ReorderGoBackAction to the host model.
 */
package io.gallero.sdk.ui_v2.document.screen

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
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
import io.gallero.sdk.ui_v2.document.screen.reorder.ReorderScreenView
import io.gallero.sdk.ui_v2.document.screen.reorder.ReorderViewModel
import kotlinx.coroutines.CoroutineScope

internal class ReorderEntry(
    private val backEnabled: Boolean,
    private val scope: CoroutineScope,
    private val model: DocumentScannerHostViewModel
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedContentScope, navEntry: NavBackStackEntry) {
        handleBackNavigation(backEnabled, scope, model)
        // Composition without a LocalViewModelStoreOwner throws here, before any ViewModel is
        // created.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Falls back to an empty Bundle so createViewModelFactory never gets null arguments.
        val arguments = (owner as? NavBackStackEntry)?.arguments ?: Bundle()
        val injector = LocalViewModelInjector.current
        val factory = injector.createViewModelFactory(arguments)
        val extras =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty

        // Keyed by class in the owner's store, so one ReorderViewModel survives recompositions of
        // this entry.
        val viewModel = viewModel<ReorderViewModel>(
            viewModelStoreOwner = owner,
            factory = factory,
            extras = extras
        )

        // For navigationBarMode DARK, isLightNavigationBars and showNavigationBar are both true;
        // for HIDDEN both are false; any other mode shows the bar without the light flag.
        ReorderScreenView(
            modifier = Modifier
                .fillMaxSize()
                .galleroSystemBar(
                    isLightStatusBars = model.configuration.appearance.statusBarMode == StatusBarMode.DARK,
                    isLightNavigationBars = model.configuration.appearance.navigationBarMode == NavigationBarMode.DARK,
                    showNavigationBar = model.configuration.appearance.navigationBarMode != NavigationBarMode.HIDDEN,
                    showStatusBar = model.configuration.appearance.statusBarMode != StatusBarMode.HIDDEN,
                ),
            viewModel = viewModel,
            innerPadding = PaddingValues(),
            goBack = ReorderGoBackAction(model = model),
        )
    }
}
