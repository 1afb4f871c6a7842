/*
 * Renders the scanner's document camera destination: each composition wires back handling to the
 * host model, builds the camera view model from the current store owner's arguments through the
 * injected factory, and shows a full-screen camera view whose close steps the host back.
 */
package io.gallero.sdk.ui_v2.document.screen

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import io.gallero.sdk.ui_v2.common.viewmodel.LocalViewModelInjector
import io.gallero.sdk.ui_v2.document.screen.camera.DocumentCameraScreenView
import io.gallero.sdk.ui_v2.document.screen.camera.DocumentCameraViewModel
import kotlinx.coroutines.CoroutineScope

internal class DocumentCameraEntry(
    private val enabled: Boolean,
    private val coroutineScope: CoroutineScope,
    private val model: DocumentScannerHostViewModel,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Passes the constructor's enabled flag, coroutine scope and host model through unchanged,
        // before the camera view is built.
        handleBackNavigation(
            enabled = enabled,
            scope = coroutineScope,
            model = model,
        )
        // The camera view model is created through the injected factory, fed with the navigation arguments.
        val id = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        // An owner that is not a back stack entry, or an entry without arguments, yields an empty
        // Bundle, so the factory always gets one.
        val arguments = (id as? NavBackStackEntry)?.arguments ?: Bundle()
        val factory = LocalViewModelInjector.current.createViewModelFactory(bundle = arguments)
        // Owners with default creation extras pass them on; any other owner falls back to
        // CreationExtras.Empty.
        val creationExtras = if (id is HasDefaultViewModelProviderFactory) {
            id.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // A null key uses the store's default key for the class, so the same owner returns the
        // existing view model across recompositions rather than creating a new one.
        val cameraModel: DocumentCameraViewModel = viewModel(
            modelClass = DocumentCameraViewModel::class.java,
            viewModelStoreOwner = id,
            key = null,
            factory = factory,
            extras = creationExtras,
        )
        DocumentCameraScreenView(
            modifier = Modifier.fillMaxSize(),
            viewModel = cameraModel,
            paddingValues = PaddingValues(0.dp, 0.dp),
            onClose = GoBackAction(model = model),
        )
    }
}
