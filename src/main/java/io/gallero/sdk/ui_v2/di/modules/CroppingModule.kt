/*
 * Dagger module for one cropping screen that receives the shared host ViewModel and the
 * configurations from outside and exposes them in the PerComposable scope. It builds a
 * CroppingViewModel from slices of the configuration, the contour detector, the quality analyzer
 * and two coroutine contexts. The CroppingViewModel talks to the host instance given to this
 * module, so both work on the same host state.
 */
package io.gallero.sdk.ui_v2.di.modules

import android.os.Bundle

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.process.DocumentQualityAnalyzer
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider
import io.gallero.sdk.ui_v2.common.di.PerComposable
import io.gallero.sdk.ui_v2.common.di.ViewModelKey
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentNativeConfiguration
import io.gallero.sdk.ui_v2.document.screen.CroppingHostViewModel
import io.gallero.sdk.ui_v2.document.screen.crop.CroppingViewModel

/**
 * The host ViewModel must already exist when this module is constructed.
 */
@Module
class CroppingModule(
    private val arguments: Bundle,
    private val baseViewModel: CroppingHostViewModel,
    private val configuration: CroppingConfiguration,
    private val nativeConfiguration: DocumentNativeConfiguration
) {

    /**
     * Exposes the Bundle given at construction.
     */
    @Provides
    @PerComposable
    fun getArguments(): Bundle = arguments

    @Provides
    @PerComposable
    fun getBaseViewModel(): CroppingHostViewModel = baseViewModel

    @Provides
    @PerComposable
    fun getCroppingConfiguration(): CroppingConfiguration = configuration

    @Provides
    @PerComposable
    fun getDocumentNativeConfiguration(): DocumentNativeConfiguration = nativeConfiguration

    /**
     * Unscoped, so each request through the ViewModel map builds a fresh CroppingViewModel around
     * the same host ViewModel.
     */
    @Provides
    @IntoMap
    @ViewModelKey(CroppingViewModel::class)
    fun provideCroppingViewModel(
        baseViewModel: CroppingHostViewModel,
        configuration: CroppingConfiguration,
        detector: ContourDetector,
        documentQualityAnalyzer: DocumentQualityAnalyzer,
        dispatchersProvider: IDispatchersProvider
    ): ViewModel {
        // Pulls only the screen settings, the two bar colors and the analysis mode out of the
        // configuration; the ViewModel never receives the whole configuration object.
        val cropping = configuration.screens
        val bottomBarBackgroundColor = configuration.appearance.bottomBarBackgroundColor
        val topBarBackgroundColor = configuration.appearance.topBarBackgroundColor
        val documentAnalysisMode = configuration.documentAnalysisMode
        // Default dispatcher for computation and background dispatcher for worker jobs; the main
        // dispatcher is not passed.
        val defaultContext = dispatchersProvider.default
        val workerContext = dispatchersProvider.background
        // Builds a new Bundle holding only configuration.pageUuid under "pageIdArg" instead of
        // passing the module's arguments Bundle.
        val arguments = Bundle().apply {
            putString("pageIdArg", configuration.pageUuid)
        }
        // Constructor order matters: the two colors are bottom then top, and the contexts are
        // default then worker.
        return CroppingViewModel(
            cropping,
            baseViewModel,
            detector,
            documentAnalysisMode,
            documentQualityAnalyzer,
            bottomBarBackgroundColor,
            topBarBackgroundColor,
            defaultContext,
            workerContext,
            arguments
        )
    }
}
