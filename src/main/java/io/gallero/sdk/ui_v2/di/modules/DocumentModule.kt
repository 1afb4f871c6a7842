/*
 * Supplies the document scanner's screens through Dagger, binding the caller's arguments, host
 * view model and two configuration objects, and building one view model per screen into a map
 * keyed by class. The four constructor values are exposed as @PerComposable bindings, and each
 * @IntoMap provider asks for them back as parameters along with dispatchers, file IO, detection
 * components and Context from elsewhere in the graph. Every screen view model is handed the same
 * DocumentScannerHostViewModel instance as its session or camera session. The map entries end up
 * in the provider map that ViewModelFactoryModule wraps into a factory.
 */
package io.gallero.sdk.ui_v2.di.modules

import android.content.Context
import android.content.pm.PackageManager.FEATURE_CAMERA_FLASH
import android.os.Bundle

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import io.gallero.sdk.contourdetector.ContourDetectorFrameHandler
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.process.DocumentQualityAnalyzer
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider
import io.gallero.sdk.ui_v2.common.di.PerComposable
import io.gallero.sdk.ui_v2.common.di.ViewModelKey
import io.gallero.sdk.ui_v2.document.configuration.DocumentNativeConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow
import io.gallero.sdk.ui_v2.document.screen.DocumentScannerHostViewModel
import io.gallero.sdk.ui_v2.document.screen.acknowledgement.AcknowledgementViewModel
import io.gallero.sdk.ui_v2.document.screen.camera.DocumentCameraViewModel
import io.gallero.sdk.ui_v2.document.screen.crop.CroppingViewModel
import io.gallero.sdk.ui_v2.document.screen.reorder.ReorderViewModel
import io.gallero.sdk.ui_v2.document.screen.review.ReviewViewModel
import io.gallero.sdk.util.snap.SoundControllerImpl

/**
 * Constructor values are fixed when the module is built, so each component created with this
 * module sees one set of arguments, host view model and configuration.
 */
@Module
class DocumentModule(
    private val arguments: Bundle,
    private val baseViewModel: DocumentScannerHostViewModel,
    private val configuration: DocumentScanningFlow,
    private val nativeConfiguration: DocumentNativeConfiguration
) {

    @Provides
    @PerComposable
    fun getArguments(): Bundle = arguments

    /**
     * No explicit return type is given, so the binding key is the inferred
     * DocumentScannerHostViewModel type, which is the type the providers below request.
     */
    @Provides
    @PerComposable
    fun getBaseViewModel() = baseViewModel

    @Provides
    @PerComposable
    fun getNativeConfiguration() = nativeConfiguration

    @Provides
    @PerComposable
    fun getConfiguration() = configuration

    /**
     * No scope annotation here, so Dagger runs this body again whenever the map's Provider for
     * ReviewViewModel is asked for an instance.
     */
    @Provides
    @IntoMap
    @ViewModelKey(ReviewViewModel::class)
    fun provideReviewViewModel(
        baseViewModel: DocumentScannerHostViewModel,
        configuration: DocumentScanningFlow,
        dispatchersProvider: IDispatchersProvider,
        fileIOProcessor: FileIOProcessor,
        arguments: Bundle
    ): ViewModel {
        // The limit is derived from pagesScanLimit: a value of 0 fails takeIf, gives null and
        // becomes Int.MAX_VALUE, while 5 passes through as 5; any other non-zero value, negative
        // ones included, is passed on as is.
        return ReviewViewModel(
            config = configuration.screens.review,
            // A scan limit of 0 means no limit
            pagesLimit = configuration.outputSettings.pagesScanLimit.takeIf { it != 0 } ?: Int.MAX_VALUE,
            scanSession = baseViewModel,
            bottomBarBackground = configuration.appearance.bottomBarBackgroundColor,
            topBarBackground = configuration.appearance.topBarBackgroundColor,
            backgroundDispatcher = dispatchersProvider.background,
            fileIOProcessor = fileIOProcessor,
            arguments = arguments,
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(ReorderViewModel::class)
    fun provideReorderViewModel(
        baseViewModel: DocumentScannerHostViewModel,
        configuration: DocumentScanningFlow,
        dispatchersProvider: IDispatchersProvider,
    ): ViewModel {
        // Uses only the reorder screen config and shared appearance colours, with no file IO or
        // detection dependencies.
        return ReorderViewModel(
            config = configuration.screens.reorderPages,
            bottomBarBackground = configuration.appearance.bottomBarBackgroundColor,
            topBarBackground = configuration.appearance.topBarBackgroundColor,
            cameraSession = baseViewModel,
            backgroundDispatcher = dispatchersProvider.background,
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(CroppingViewModel::class)
    fun provideCroppingViewModel(
        baseViewModel: DocumentScannerHostViewModel,
        configuration: DocumentScanningFlow,
        detector: ContourDetector,
        documentQualityAnalyzer: DocumentQualityAnalyzer,
        dispatchersProvider: IDispatchersProvider,
        arguments: Bundle
    ): ViewModel {
        // The dispatchers are mapped crosswise: the provider's default dispatcher becomes
        // backgroundDispatcher and its background dispatcher becomes ioDispatcher, the same
        // pairing the camera view model receives.
        return CroppingViewModel(
            config = configuration.screens.cropping,
            scanSession = baseViewModel,
            contourDetector = detector,
            documentAnalysisMode = configuration.outputSettings.documentAnalysisMode,
            documentQualityAnalyzer = documentQualityAnalyzer,
            bottomBarBackground = configuration.appearance.bottomBarBackgroundColor,
            topBarBackground = configuration.appearance.topBarBackgroundColor,
            backgroundDispatcher = dispatchersProvider.default,
            ioDispatcher = dispatchersProvider.background,
            arguments = arguments
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(DocumentCameraViewModel::class)
    fun provideCameraViewModel(
        baseViewModel: DocumentScannerHostViewModel,
        configuration: DocumentScanningFlow,
        contourDetector: ContourDetector,
        documentQualityAnalyzer: DocumentQualityAnalyzer,
        dispatchersProvider: IDispatchersProvider,
        context: Context,
        arguments: Bundle
    ): ViewModel {
        // A new ContourDetectorFrameHandler and SoundControllerImpl are built from the context on
        // each call rather than taken from the graph, and the same contourDetector is given both
        // to the frame handler and directly. Flash support is read once from PackageManager here,
        // so the value is fixed for this view model's lifetime.
        return DocumentCameraViewModel(
            config = configuration.screens.camera,
            appearance = configuration.appearance,
            defaultFilter = configuration.outputSettings.defaultFilter,
            acknowledgmentMode = configuration.screens.camera.acknowledgement.acknowledgementMode,
            contentResolver = context.contentResolver,
            cameraSession = baseViewModel,
            frameHandler = ContourDetectorFrameHandler(context, contourDetector),
            contourDetector = contourDetector,
            documentQualityAnalyzer = documentQualityAnalyzer,
            flashAvailable = context.packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH),
            backgroundDispatcher = dispatchersProvider.default,
            ioDispatcher = dispatchersProvider.background,
            soundController = SoundControllerImpl(context),
            arguments = arguments,
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(AcknowledgementViewModel::class)
    fun provideAcknowledgementViewModel(
        baseViewModel: DocumentScannerHostViewModel,
        configuration: DocumentScanningFlow,
        dispatchersProvider: IDispatchersProvider,
        arguments: Bundle,
    ): ViewModel {
        // The acknowledgement config is nested under the camera screen settings, the same object
        // whose acknowledgementMode is handed to the camera view model above.
        return AcknowledgementViewModel(
            config = configuration.screens.camera.acknowledgement,
            bottomBarBackground = configuration.appearance.bottomBarBackgroundColor,
            topBarBackground = configuration.appearance.topBarBackgroundColor,
            scanSession = baseViewModel,
            dispatcher = dispatchersProvider.background,
            arguments = arguments
        )
    }
}
