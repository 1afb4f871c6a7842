/*
 * Navigation destination for the acknowledgement screen. On each composition it registers back
 * handling through handleBackNavigation, then obtains an AcknowledgementViewModel from the current
 * ViewModelStoreOwner through the injector's factory. It then draws AcknowledgementView with
 * system bars styled from the host model's appearance configuration. Back taps inside the view
 * route through AcknowledgementGoBackAction to the host model.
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
import io.gallero.sdk.ui_v2.document.screen.acknowledgement.AcknowledgementView
import io.gallero.sdk.ui_v2.document.screen.acknowledgement.AcknowledgementViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the host model that is shared by the back handler, the bar styling and the go-back action.
 */
internal class AcknowledgementEntry(
    private val backEnabled: Boolean,
    private val scope: CoroutineScope,
    private val model: DocumentScannerHostViewModel
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedContentScope, navEntry: NavBackStackEntry) {
        handleBackNavigation(backEnabled, scope, model)
        // Throws IllegalStateException with this message when composed without a
        // ViewModelStoreOwner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // An owner that is not a back stack entry gets an empty Bundle, so the factory always
        // receives arguments.
        val arguments = (owner as? NavBackStackEntry)?.arguments ?: Bundle()
        val injector = LocalViewModelInjector.current
        val factory = injector.createViewModelFactory(arguments)
        val extras =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty

        // Returns the instance already kept in the owner's store, so the factory and arguments are
        // used only when it is first created.
        val viewModel = viewModel<AcknowledgementViewModel>(
            viewModelStoreOwner = owner,
            factory = factory,
            extras = extras
        )

        // Each isLight flag is true only for DARK, and each show flag is false only for HIDDEN;
        // for example, a HIDDEN status bar gives false and false.
        AcknowledgementView(
            modifier = Modifier
                .fillMaxSize()
                .galleroSystemBar(
                    isLightStatusBars = model.configuration.appearance.statusBarMode == StatusBarMode.DARK,
                    isLightNavigationBars = model.configuration.appearance.navigationBarMode == NavigationBarMode.DARK,
                    showNavigationBar = model.configuration.appearance.navigationBarMode != NavigationBarMode.HIDDEN,
                    showStatusBar = model.configuration.appearance.statusBarMode != StatusBarMode.HIDDEN,
                ),
            viewModel = viewModel,
            paddingValues = PaddingValues(),
            onBack = AcknowledgementGoBackAction(model = model),
        )
    }
}
