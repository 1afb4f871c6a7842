/*
 * Dagger module that takes a barcode scanner configuration and a native configuration at
 * construction and hands them to the graph in the PerComposable scope. It also registers three
 * scanning ViewModels in a map keyed by ViewModel class. Each of the three providers builds its
 * ViewModel from the same inputs: both configurations, the detector, the background dispatcher, a
 * flash-availability flag and a sound controller.
 */
package io.gallero.sdk.ui_v2.di.modules

import android.content.Context
import android.content.pm.PackageManager

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.ui_v2.barcode.common.FindAndPickUseCaseViewModel
import io.gallero.sdk.ui_v2.barcode.common.MultipleScanningUseCaseViewModel
import io.gallero.sdk.ui_v2.barcode.common.SingleScanningUseCaseViewModel
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeNativeConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider
import io.gallero.sdk.ui_v2.common.di.PerComposable
import io.gallero.sdk.ui_v2.common.di.ViewModelKey
import io.gallero.sdk.util.snap.SoundControllerImpl

/**
 * Both configurations are fixed for the module's lifetime, so every ViewModel built from one
 * module instance sees the same objects.
 */
@Module
class BarcodeModule(
    private val configuration: BarcodeScannerConfiguration,
    private val nativeConfiguration: BarcodeNativeConfiguration
) {

    /**
     * Scoped so that injections within one PerComposable component get this module's configuration
     * instance.
     */
    @PerComposable
    @Provides
    fun getScannerConfiguration(): BarcodeScannerConfiguration = configuration

    @PerComposable
    @Provides
    fun getNativeConfiguration(): BarcodeNativeConfiguration = nativeConfiguration

    /**
     * With no scope annotation, Dagger calls this each time the map entry's provider is asked for
     * a ViewModel, so each call builds a new instance.
     */
    @Provides
    @IntoMap
    @ViewModelKey(SingleScanningUseCaseViewModel::class)
    fun provideSingleScanningViewModel(
        configuration: BarcodeScannerConfiguration,
        nativeConfiguration: BarcodeNativeConfiguration,
        detector: GalleroBarcodeDetector,
        dispatchersProvider: IDispatchersProvider,
        context: Context
    ): ViewModel {
        // The flash flag is read from PackageManager once, when the ViewModel is created, and each
        // ViewModel gets its own SoundControllerImpl on the injected context.
        return SingleScanningUseCaseViewModel(
            configuration,
            nativeConfiguration,
            detector,
            dispatchersProvider.background,
            context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH
            ),
            SoundControllerImpl(context)
        )
    }

    /**
     * Same inputs as the single-scanning provider, registered under the
     * MultipleScanningUseCaseViewModel key.
     */
    @Provides
    @IntoMap
    @ViewModelKey(MultipleScanningUseCaseViewModel::class)
    fun provideMultipleScanningViewModel(
        configuration: BarcodeScannerConfiguration,
        nativeConfiguration: BarcodeNativeConfiguration,
        detector: GalleroBarcodeDetector,
        dispatchersProvider: IDispatchersProvider,
        context: Context
    ): ViewModel {
        return MultipleScanningUseCaseViewModel(
            configuration,
            nativeConfiguration,
            detector,
            dispatchersProvider.background,
            context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH
            ),
            SoundControllerImpl(context)
        )
    }

    /**
     * Same inputs again, registered under the FindAndPickUseCaseViewModel key.
     */
    @Provides
    @IntoMap
    @ViewModelKey(FindAndPickUseCaseViewModel::class)
    fun provideFindAndPickViewModel(
        configuration: BarcodeScannerConfiguration,
        nativeConfiguration: BarcodeNativeConfiguration,
        detector: GalleroBarcodeDetector,
        dispatchersProvider: IDispatchersProvider,
        context: Context
    ): ViewModel {
        return FindAndPickUseCaseViewModel(
            configuration,
            nativeConfiguration,
            detector,
            dispatchersProvider.background,
            context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH
            ),
            SoundControllerImpl(context)
        )
    }
}
