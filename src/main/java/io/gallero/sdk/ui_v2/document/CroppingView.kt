/*
 * Builds the dependency graph for a cropping screen and hosts CroppingHostView inside it. An SDK
 * UI component is created from GalleroSDK, and a base cropping component fills a view model
 * injector and an image fetcher factory injector. The host view model comes from that factory and
 * is scoped to the activity. Child screens get their factories through a DaggerViewModelInjector,
 * which builds a fresh CroppingComponent tied to that host view model. Close callbacks are
 * forwarded with the configuration's document and page UUIDs.
 */
package io.gallero.sdk.ui_v2.document

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui_v2.common.activity.BaseActivity
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.components.LocalGalleroZoomElementScope
import io.gallero.sdk.ui_v2.common.components.GalleroZoomScope
import io.gallero.sdk.ui_v2.common.utils.LocalImageFetcherFactory
import io.gallero.sdk.ui_v2.common.utils.GalleroImageFetcherFactoryInjector
import io.gallero.sdk.ui_v2.common.viewmodel.DaggerViewModelInjector
import io.gallero.sdk.ui_v2.common.viewmodel.LocalViewModelInjector
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector
import io.gallero.sdk.ui_v2.di.components.DaggerCroppingBaseComponent
import io.gallero.sdk.ui_v2.di.components.DaggerCroppingComponent
import io.gallero.sdk.ui_v2.di.components.DaggerSDKUIComponent
import io.gallero.sdk.ui_v2.di.modules.CroppingBaseModule
import io.gallero.sdk.ui_v2.di.modules.CroppingModule
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration
import io.gallero.sdk.ui_v2.document.configuration.LocalDocumentNativeConfiguration
import io.gallero.sdk.ui_v2.document.screen.CroppingHostView
import io.gallero.sdk.ui_v2.document.screen.CroppingHostViewModel

@Composable
fun CroppingView(
    modifier: Modifier = Modifier,
    configuration: CroppingConfiguration,
    onClose: (String, String) -> Unit = { _, _ -> },
    onCloseReason: (String, String, CloseReason) -> Unit = { _, _, _ -> },
) {
    val context = LocalContext.current
    // remember has no keys, so this component is built once per composition and later changes to
    // context are not picked up.
    val sdkUIComponent = remember {
        DaggerSDKUIComponent.builder()
            .setSdkComponent(GalleroSDK(context.applicationContext).sdkComponent)
            .build()
    }
    val baseViewModelInjector = remember { ViewModelInjector() }
    val baseImageFetcherViewInjector = remember { GalleroImageFetcherFactoryInjector() }
    // Read on every recomposition, but only the value from the first composition reaches the
    // remembered base component below.
    val documentNativeConfiguration = LocalDocumentNativeConfiguration.current
    run {
        // Built once to fill both injectors
        val baseComponent = remember {
            // Because remember has no keys, a new configuration passed on recomposition does not
            // rebuild this graph or re-inject either injector.
            DaggerCroppingBaseComponent.builder()
                .setSDKUIComponent(sdkUIComponent)
                .setCroppingBaseModule(
                    CroppingBaseModule(configuration, documentNativeConfiguration)
                )
                .build().apply {
                    inject(baseViewModelInjector)
                    injectImageFetcherFactory(baseImageFetcherViewInjector)
                }
        }
        // Requires the composable to run inside a BaseActivity, since the cast fails otherwise.
        // Scoping to the activity keeps one host view model across recompositions, and the factory
        // is used only when none exists yet.
        val croppingHostViewModel: CroppingHostViewModel = viewModel(
            viewModelStoreOwner = LocalContext.current as BaseActivity,
            factory = baseViewModelInjector.factory
        )
        val daggerViewModelInjector = remember {
            object : DaggerViewModelInjector {
                /**
                 * Each call builds a new component and injector from the given arguments, so every
                 * child screen gets its own factory while sharing the same captured host view
                 * model.
                 */
                override fun createViewModelFactory(arguments: Bundle): ViewModelProvider.Factory {
                    val viewModelInjector = ViewModelInjector()
                    DaggerCroppingComponent.builder()
                        .setSDKUIComponent(sdkUIComponent)
                        .setCroppingModule(
                            CroppingModule(
                                arguments,
                                croppingHostViewModel,
                                configuration,
                                documentNativeConfiguration
                            )
                        )
                        .build()
                        .inject(viewModelInjector)
                    return viewModelInjector.factory
                }
            }
        }
        // Children read the image fetcher factory, a new zoom scope and the per-screen view model
        // injector from these locals.
        CompositionLocalProvider(
            LocalImageFetcherFactory provides baseImageFetcherViewInjector.imageFetcherFactory,
            LocalGalleroZoomElementScope provides GalleroZoomScope(),
            LocalViewModelInjector provides daggerViewModelInjector
        ) {
            CroppingHostView(
                modifier = modifier,
                onCloseReason = { closeReason ->
                    onCloseReason(configuration.documentUuid, configuration.pageUuid, closeReason)
                },
                onCroppingApplied = {
                    onClose(configuration.documentUuid, configuration.pageUuid)
                },
                hostViewModel = croppingHostViewModel,
            )
        }
    }
}
