/*
 * Hosts the barcode scanner as a composable. It builds the Dagger components from the SDK's
 * application context and fills a ViewModelInjector with them. It then picks the view model type
 * from the configured use case and turns that view model's results into the caller's result and
 * close callbacks. Drawing and camera work are handed to BarcodeScannerViewInternal. The injector
 * must be filled before any view model is requested.
 */
package io.gallero.sdk.ui_v2.barcode

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui_v2.barcode.common.BarcodeScannerViewInternal
import io.gallero.sdk.ui_v2.barcode.common.BaseBarcodeViewModel
import io.gallero.sdk.ui_v2.barcode.common.FindAndPickUseCaseViewModel
import io.gallero.sdk.ui_v2.barcode.common.MultipleScanningUseCaseViewModel
import io.gallero.sdk.ui_v2.barcode.common.SingleScanningUseCaseViewModel
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeNativeConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerResult
import io.gallero.sdk.ui_v2.barcode.configuration.FindAndPickScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.LocalBarcodeNativeConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.SingleScanningMode
import io.gallero.sdk.ui_v2.common.activity.AutoCancelTimeout
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.activity.LicenseInvalid
import io.gallero.sdk.ui_v2.common.viewmodel.Result
import io.gallero.sdk.ui_v2.common.viewmodel.ScanningError
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector
import io.gallero.sdk.ui_v2.di.components.DaggerBarcodeCameraComponent
import io.gallero.sdk.ui_v2.di.components.DaggerSDKUIComponent
import io.gallero.sdk.ui_v2.di.modules.BarcodeModule
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Barcode Scanner UI Component
 */
@Composable
public fun BarcodeScannerView(
    modifier: Modifier = Modifier.fillMaxSize(),
    configuration: BarcodeScannerConfiguration,
    enabled: Boolean = true,
    onResult: (BarcodeScannerResult) -> Unit = {},
    onClose: (CloseReason) -> Unit = {}
) {
    val context = LocalContext.current
    // Wrapped in remember so the UI component is built once per composition and not on every
    // recomposition.
    val component = remember { DaggerSDKUIComponent.builder().setSdkComponent(GalleroSDK(context.applicationContext).sdkComponent).build() }
    val injector = remember { ViewModelInjector() }
    val nativeConfiguration: BarcodeNativeConfiguration = LocalBarcodeNativeConfiguration.current

    // Kept only for its side effect: inject fills the injector's factory. It must run before
    // injectViewModel below reads injector.factory. Because remember has no keys, a later change
    // to configuration or nativeConfiguration does not rebuild this component.
    @Suppress("UNUSED_VARIABLE") val daggerComponent = remember {
        DaggerBarcodeCameraComponent.builder()
            .setSDKUIComponent(component)
            .setBarcodeModule(BarcodeModule(configuration, nativeConfiguration))
            .build()
            .also { barcodeComponent ->
                barcodeComponent.inject(injector)
            }
    }

    // Returns the view model stored in the current ViewModelStoreOwner, or creates one through the
    // injected factory on first use.
    val viewModel = injectViewModel(configuration, injector)

    // The Unit key starts this collection only once. It runs in the effect's scope, so it is
    // cancelled when the view leaves composition.
    LaunchedEffect(Unit) {
        viewModel.resultFlow.onEach { result ->
            when (result) {
                is Result.Failure -> when (result.error) {
                    ScanningError.LicenseInvalid -> onClose.invoke(LicenseInvalid)
                    ScanningError.AutoCancelTimeout -> onClose.invoke(AutoCancelTimeout)
                }

                is Result.Success -> onResult.invoke(result.value)
            }
        }.launchIn(this)
    }
    BarcodeScannerViewInternal(
        modifier = modifier,
        enabled = enabled,
        onClose = onClose,
        viewModel = viewModel
    )
}

@Composable
private fun injectViewModel(configuration: BarcodeScannerConfiguration, injector: ViewModelInjector): BaseBarcodeViewModel {
    // The when is exhaustive over the three use case modes. viewModel() keys the instance by its
    // class, so each mode gets its own view model within the same owner.
    return when (configuration.useCase) {
        is MultipleScanningMode -> {
            viewModel<MultipleScanningUseCaseViewModel>(factory = injector.factory)
        }

        is SingleScanningMode -> {
            viewModel<SingleScanningUseCaseViewModel>(factory = injector.factory)
        }

        is FindAndPickScanningMode -> {
            viewModel<FindAndPickUseCaseViewModel>(factory = injector.factory)
        }
    }
}
