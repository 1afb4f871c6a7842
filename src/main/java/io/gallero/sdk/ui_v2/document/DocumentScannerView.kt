/*
 * Builds a document-scanning Compose screen by wiring Dagger components to a shared host view
 * model and to per-screen view model factories. An SDK UI component and a base document component
 * are remembered across recompositions. The base component fills the activity-level factory and
 * the image fetcher factory, which are read only after that injection step. The host view model
 * comes from the current ViewModelStoreOwner and is captured by a DaggerViewModelInjector, which
 * builds a camera component for each argument bundle. The injector and the fetcher factory reach
 * DocumentScannerHostView through composition locals.
 */
package io.gallero.sdk.ui_v2.document

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.components.LocalGalleroZoomElementScope
import io.gallero.sdk.ui_v2.common.components.GalleroZoomScope
import io.gallero.sdk.ui_v2.common.utils.LocalImageFetcherFactory
import io.gallero.sdk.ui_v2.common.utils.GalleroImageFetcherFactoryInjector
import io.gallero.sdk.ui_v2.common.viewmodel.DaggerViewModelInjector
import io.gallero.sdk.ui_v2.common.viewmodel.LocalViewModelInjector
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector
import io.gallero.sdk.ui_v2.di.components.DaggerDocumentBaseComponent
import io.gallero.sdk.ui_v2.di.components.DaggerDocumentCameraComponent
import io.gallero.sdk.ui_v2.di.components.DaggerSDKUIComponent
import io.gallero.sdk.ui_v2.di.modules.DocumentBaseModule
import io.gallero.sdk.ui_v2.di.modules.DocumentModule
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow
import io.gallero.sdk.ui_v2.document.configuration.LocalDocumentNativeConfiguration
import io.gallero.sdk.ui_v2.document.screen.DocumentScannerHostView
import io.gallero.sdk.ui_v2.document.screen.DocumentScannerHostViewModel

/**
 * Document scanning component, configured by [DocumentScanningFlow].
 */
@Composable
fun DocumentScannerView(
    modifier: Modifier = Modifier,
    configuration: DocumentScanningFlow,
    onStringResult: (result: String) -> Unit = {},
    onCloseReason: (CloseReason) -> Unit = {},
) {
    val context = LocalContext.current
    // Remembered without keys, so the SDK graph is built once for this composition entry and
    // survives recompositions.
    val sdkUIComponent = remember {
        DaggerSDKUIComponent
            .builder()
            .setSdkComponent(GalleroSDK(context.applicationContext).sdkComponent)
            .build()
    }
    val activityViewModelInjector = remember { ViewModelInjector() }
    val imageFetcherFactoryInjector = remember { GalleroImageFetcherFactoryInjector() }
    // Read during composition and captured, along with configuration, by the keyless remember
    // blocks, so values from later compositions are not passed to the components.
    val nativeConfiguration = LocalDocumentNativeConfiguration.current
    // The built component is discarded; only its injection side effects matter, and they must run
    // before the factory is read below.
    remember {
        DaggerDocumentBaseComponent
            .builder()
            .setSdkUiComponent(sdkUIComponent)
            .setDocumentBaseModule(
                DocumentBaseModule(
                    configuration = configuration,
                    nativeConfiguration = nativeConfiguration,
                )
            )
            .build()
            .apply {
                inject(activityViewModelInjector)
                injectImageFetcherFactory(imageFetcherFactoryInjector)
            }
    }
    val factory = activityViewModelInjector.factory
    // Throws if no ViewModelStoreOwner is provided in the composition.
    val current = LocalViewModelStoreOwner.current!!
    // Uses the owner's default creation extras when it offers them, otherwise empty extras.
    val extras = if (current is HasDefaultViewModelProviderFactory) {
        current.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // If the store already holds this view model, that instance is returned and the factory is not
    // used to create a new one.
    val hostViewModel = viewModel<DocumentScannerHostViewModel>(
        viewModelStoreOwner = current,
        factory = factory,
        extras = extras,
    )

    val viewModelInjector = remember {
        object : DaggerViewModelInjector {
            /**
             * Each call creates a fresh camera component and injector. Every screen gets its own
             * factory, built from its arguments, while all of them share the same hostViewModel
             * and configuration.
             */
            override fun createViewModelFactory(arguments: Bundle): ViewModelProvider.Factory {
                val viewModelInjector = ViewModelInjector()
                DaggerDocumentCameraComponent.builder()
                    .setSdkUiComponent(sdkUIComponent)
                    .setDocumentModule(
                        DocumentModule(
                            arguments,
                            hostViewModel,
                            configuration,
                            nativeConfiguration
                        )
                    )
                    .build()
                    .inject(viewModelInjector)
                return viewModelInjector.factory
            }
        }
    }
    // Makes the fetcher factory, a new zoom scope and the view model injector available to
    // everything inside the host view.
    CompositionLocalProvider(
        LocalImageFetcherFactory provides imageFetcherFactoryInjector.imageFetcherFactory,
        LocalGalleroZoomElementScope provides GalleroZoomScope(),
        LocalViewModelInjector provides viewModelInjector,
    ) {
        // Forwards the close and string-result callbacks under the host view's parameter names.
        DocumentScannerHostView(
            modifier = modifier,
            onClose = onCloseReason,
            onDocumentResult = onStringResult,
            hostViewModel = hostViewModel,
        )
    }
}
