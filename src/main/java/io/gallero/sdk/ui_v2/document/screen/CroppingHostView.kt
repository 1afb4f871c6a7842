/*
 * Shows the cropping screen inside a theme built from the host view model's palette and
 * localization, and turns the host's flows into caller callbacks. Two effects collect the
 * close-reason and cropping-applied flows for as long as this composable stays composed. The inner
 * CroppingViewModel comes from the current ViewModelStoreOwner, and the host's dialog handler
 * draws modal dialogs over the screen.
 */
package io.gallero.sdk.ui_v2.document.screen

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.components.GalleroDialogWrapper
import io.gallero.sdk.ui_v2.common.components.requestOrientation
import io.gallero.sdk.ui_v2.common.components.safeContentArea
import io.gallero.sdk.ui_v2.common.theme.Localization
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.GalleroTheme
import io.gallero.sdk.ui_v2.common.viewmodel.LocalViewModelInjector
import io.gallero.sdk.ui_v2.document.configuration.LocalDocumentAnimationMetadata
import io.gallero.sdk.ui_v2.document.configuration.mappedStrings
import io.gallero.sdk.ui_v2.document.screen.crop.CroppingScreenView
import io.gallero.sdk.ui_v2.document.screen.crop.CroppingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun CroppingHostView(
    modifier: Modifier = Modifier,
    onCloseReason: (CloseReason) -> Unit = {},
    onCroppingApplied: () -> Unit = {},
    hostViewModel: CroppingHostViewModel
) {
    // Remembered without keys, so the strings are mapped once when this composable enters
    // composition and are not recomputed if the configuration's localization changes later.
    val localization = remember {
        hostViewModel.configuration.localization.mappedStrings()
    }
    rememberCoroutineScope()

    // A Unit key starts this effect once and cancels it on leaving composition, and launchIn(this)
    // ties the collection to that scope, so the callback captured on first composition is the one
    // invoked.
    LaunchedEffect(Unit) {
        hostViewModel.closeReasons.onEach(onCloseReason).launchIn(this)
    }
    LaunchedEffect(Unit) {
        // The emitted value is dropped and each emission only triggers the callback.
        hostViewModel.croppingAppliedFlow.onEach { onCroppingApplied() }.launchIn(this)
    }
    CompositionLocalProvider(
        LocalGalleroTheme provides GalleroTheme(
            palette = hostViewModel.configuration.palette,
            localization = Localization(localization)
        ),
        LocalDocumentAnimationMetadata provides mutableMapOf(),
    ) {
        Box(
            modifier = modifier.requestOrientation(
                hostViewModel.configuration.appearance.orientationLockMode,
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Throws IllegalStateException with this message when no owner is in scope.
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // viewModel returns any CroppingViewModel already in the owner's store, so the factory
            // is used only on first creation; it gets the back-stack entry's arguments when the
            // owner is a NavBackStackEntry, otherwise an empty Bundle.
            CroppingScreenView(
                modifier =  Modifier.fillMaxSize(),
                viewModel = viewModel<CroppingViewModel>(
                    viewModelStoreOwner = viewModelStoreOwner,
                    factory =
                    LocalViewModelInjector.current.createViewModelFactory(
                        bundle =
                        (viewModelStoreOwner as? NavBackStackEntry)?.arguments
                            ?: Bundle(),
                    ),
                ),
                onBackClick = { hostViewModel.goBack() }
            )

        }

        // Show modal dialogs in this host view
        GalleroDialogWrapper(
            Modifier
                .padding(horizontal = 16.dp)
                .safeContentArea()
                .padding(bottom = 56.dp),
            handler = hostViewModel.dialogHandlerState.collectAsState().value,
        )
    }
}
