/*
 * Runs the document camera screen as a state machine held in screenState, fed by camera frames,
 * taken pictures and imported images. Camera frames go through the contour frame handler into
 * handleFrameResult, while a picture or an imported image becomes a Saving state that onSaveStep
 * turns into a page. From there the flow goes through QualityAnalyze when quality is checked, then
 * ShowResult, then Finalize once onResultShown is called, and Finalize hands the page to the
 * camera session and returns to Initial. uiState resolves Initial into Scanning, ShowGuidance or
 * ErrorLimitReached, and it resets to the start state while the preview is off or the introduction
 * shows. initStateMachine reacts to each uiState value by switching the detection and shutter
 * flags and running that state's step, and bindCamera must be called to attach the frame handlers
 * to a camera view.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import io.gallero.page.PageImageSource
import io.gallero.sap.SdkFeature
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.contourdetector.ContourDetectorFrameHandler
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.docprocessing.Page
import io.gallero.sdk.imagefilters.ParametricFilter
import io.gallero.sdk.process.DocumentQualityAnalyzer
import io.gallero.sdk.process.model.DocumentQuality
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.camera.GalleroCameraXView
import io.gallero.sdk.ui_v2.common.camera.CapturePhotoQualityPrioritization
import io.gallero.sdk.ui_v2.common.camera.GalleroComposeCameraViewModel
import io.gallero.sdk.ui_v2.common.camera.TakePictureClickAction
import io.gallero.sdk.ui_v2.common.components.FlashClickAction
import io.gallero.sdk.ui_v2.common.components.GalleroDialogHandler
import io.gallero.sdk.ui_v2.common.mappers.toSdkAspectRatio
import io.gallero.sdk.ui_v2.common.utils.rotationFromDegrees
import io.gallero.sdk.ui_v2.common.viewmodel.UiAction
import io.gallero.sdk.ui_v2.document.configuration.AcknowledgementMode
import io.gallero.sdk.ui_v2.document.configuration.CameraScreenConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentAnalysisMode
import io.gallero.sdk.ui_v2.document.configuration.DocumentFlowAppearanceConfiguration
import io.gallero.sdk.ui_v2.document.configuration.PageSnapFunnelAnimation
import io.gallero.sdk.ui_v2.document.configuration.UserGuidanceVisibility
import io.gallero.sdk.util.PolygonHelper
import io.gallero.sdk.util.snap.SoundController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Most camera settings passed to the base class come from config.cameraConfiguration, and the
 * orientation lock comes from appearance; the quality prioritization is converted by writing it to
 * JSON and reading it back into the base class's own type.
 */
class DocumentCameraViewModel(
    private val config: CameraScreenConfiguration,
    internal val appearance: DocumentFlowAppearanceConfiguration,
    private val defaultFilter: ParametricFilter?,
    private val acknowledgmentMode: AcknowledgementMode,
    internal val contentResolver: ContentResolver,
    internal val cameraSession: IDocumentCameraSession,
    private val frameHandler: ContourDetectorFrameHandler,
    internal val contourDetector: ContourDetector,
    private val documentQualityAnalyzer: DocumentQualityAnalyzer,
    flashAvailable: Boolean,
    private val ioDispatcher: CoroutineContext,
    private val backgroundDispatcher: CoroutineContext,
    private val soundController: SoundController,
    arguments: Bundle,
) : GalleroComposeCameraViewModel(
    initialCameraModule = config.cameraConfiguration.cameraModule,
    initialZoomSteps = listOf(1.0, 12.0),
    defaultZoomFactor = config.cameraConfiguration.defaultZoomFactor,
    initialFlashEnabled = config.cameraConfiguration.flashEnabled,
    initialMinFocusDistanceLock = config.cameraConfiguration.minFocusDistanceLock,
    initialTouchToFocusEnabled = config.cameraConfiguration.touchToFocusEnabled,
    initialPinchToZoomEnabled = config.cameraConfiguration.pinchToZoomEnabled,
    initialPlayFlashOnSnap = config.captureFeedback.cameraBlinkEnabled,
    initialOrientationLockMode = appearance.orientationLockMode,
    initialCameraPreviewMode = config.cameraConfiguration.cameraPreviewMode,
    flashAvailable = flashAvailable,
    captureQualityPrioritization = CapturePhotoQualityPrioritization.fromJson(
        config.cameraConfiguration.captureQualityPrioritization.toJson()
    ),
) {
    // Latest preview frame with its pixel data dropped, written by screenSizeFrameHandler through
    // setLastFrame.
    private var lastFrame: FrameHandler.Frame? = null

    // Whether the shutter may be used; set for each state in initStateMachine and cleared again at
    // the start of the save, analyze and finalize steps.
    internal val shutterEnabledState = MutableStateFlow(false)

    // Requested detection switch; initSettings combines it with the cancel dialog and introduction
    // flags before the result reaches frameHandler.setEnabled.
    private val detectionEnabledState = MutableStateFlow(false)

    // Replays the last frame to each new collector, so a collector that subscribes after the first
    // frame still gets the preview size.
    internal val frameSizeFlow = MutableSharedFlow<FrameHandler.Frame>(replay = 1)

    // Writable screen state; every step writes here, while observers read uiState, which may write
    // a resolved state back into this flow.
    private val screenState = MutableStateFlow(initialScanningState())

    // Non-Initial states pass straight through. For Initial it picks the next state and writes it
    // into screenState; that write makes combine run again, so the chosen state arrives as the
    // following value while this pass still emits the Initial it received.
    private val uiState: StateFlow<ScanningState> = combine(
        screenState,
        previewEnabled,
        cameraSession.introShownFlow(),
    ) { state, isPreviewEnabled, introShown ->
        // Start over while the preview is off or the introduction is shown
        if (!isPreviewEnabled || introShown) {
            // Resetting to the initial scanning state means that, with a configured initial scan
            // delay, reopening the preview or closing the introduction waits through the delay
            // again.
            val initialState = initialScanningState()
            screenState.value = initialState
            return@combine initialState
        }
        if (state != Initial) {
            return@combine state
        }
        // The limit check ignores Replace mode, so a page can still be replaced when no scans
        // remain.
        if (isScanLimitReached()) {
            screenState.value = ErrorLimitReached
        } else if (config.scanAssistanceOverlay.visible && !userGuidanceShown) {
            // Guidance is built with true only when no viewfinder is shown; once userGuidanceShown
            // is set, later passes through Initial go straight to Scanning.
            screenState.value = ShowGuidance(!config.viewFinder.visible)
            userGuidanceShown = true
        } else {
            screenState.value = Scanning
        }
        state
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Initial)

    internal val counterState: StateFlow<Int> = cameraSession.pageCountFlow()

    internal val importedUriState: StateFlow<Uri?> = cameraSession.lastImageUri()

    internal val detectedFrameState = MutableStateFlow<ContourDetectorFrameHandler.DetectedFrame?>(null)

    // Holds a preview only while screenState is ShowResult and falls back to null in every other
    // state.
    internal val previewBitmapState: StateFlow<PreviewBitmap?> = screenState
        .map { (it as? ShowResult)?.previewBitmap }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // True during saving and during quality analysis, the two states that run their work on a
    // background dispatcher.
    internal val processingState: StateFlow<Boolean> = screenState
        .map { it is QualityAnalyze || it is Saving }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val isCapturingState: StateFlow<Boolean> = screenState
        .map { it is Capturing }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Auto snapping switch, starting from the configuration and flipped by SnapModeClickAction in
    // processAction.
    private val autoSnappingFlag = MutableStateFlow(config.cameraConfiguration.autoSnappingEnabled)

    // Its value is always the flag itself; screenState is combined in, but its value is not used.
    private val autoSnappingEnabledState: StateFlow<Boolean> = autoSnappingFlag
        .combine(screenState) { autoSnapping, _ -> autoSnapping }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The polygon shows only in Scanning: always when visibility is ENABLED, and with
    // AUTO_CAPTURE_ONLY only while auto snapping is on; DISABLED hides it. Example:
    // AUTO_CAPTURE_ONLY, auto snapping off, state Scanning gives false.
    internal val polygonVisibleState: StateFlow<Boolean> = autoSnappingFlag
        .combine(screenState) { autoSnappingFlag, state ->
            state is Scanning &&
                (
                    (polygonVisibility() == UserGuidanceVisibility.ENABLED) ||
                        (polygonVisibility() != UserGuidanceVisibility.DISABLED && polygonVisibility() == UserGuidanceVisibility.AUTO_CAPTURE_ONLY && autoSnappingFlag)
                    )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Written by updateCounterVisibility whenever the page count or screen mode changes.
    internal val counterVisibleFlag = MutableStateFlow(true)

    // The top bar's introduction button is enabled once the camera has opened
    internal val introButtonEnabled = MutableStateFlow(false)

    // Adapter registered on frameHandler in bindCamera; its Boolean comes from handleFrameResult,
    // which returns false in every case.
    private val resultHandler = ContourDetectorFrameHandler.ResultHandler { result -> handleFrameResult(result) }

    // Frame handler to get Size of camera on screen
    private val screenSizeFrameHandler = object : FrameHandler() {
        // Runs for every preview frame and returns false each time. runBlocking bridges this
        // non-suspending callback to the suspending emit, so the frame thread waits until the emit
        // completes.
        override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
            // Copy frame without its image data; only its sizes are passed on
            val frame = previewFrame.copy(frameData = ByteArray(0))
            // Keeps lastFrame on the most recent frame size before the frame is published.
            setLastFrame(frame)
            runBlocking {
                frameSizeFlow.emit(frame)
            }
            return false
        }
    }

    // Every collector started here runs in viewModelScope, so all of them stop when the ViewModel
    // is cleared.
    init {
        initSettings()
        initStateMachine()

        // Each imported URI from the session is decoded and sent through the same Saving step as
        // camera pictures.
        cameraSession.importedImageFlow()
            .onEach { uri -> handleImportedImages(uri) }
            .launchIn(viewModelScope)

        observeCameraReinit()
        observeCounterVisibility()

        // The introduction opens on the background dispatcher; while it shows, uiState stays on
        // the start state and initSettings keeps detection off.
        if (config.introduction.showAutomatically) {
            viewModelScope.launch(backgroundDispatcher) {
                cameraSession.showIntroduction()
            }
        }
    }

    // Any emission of screen mode or page count, including the first pair of values, resets
    // screenState to Initial, so uiState decides again between the limit error, guidance and
    // scanning.
    private fun observeCameraReinit() {
        combine(
            cameraSession.screenModeFlow(),
            cameraSession.pageCountFlow(),
        ) { _, _ ->
        }.onEach {
            screenState.value = Initial
        }.launchIn(viewModelScope)
    }

    // The combine recomputes visibility on page count or mode changes; the extra launch applies
    // the mode's current value once, without waiting for the combine's first emission.
    private fun observeCounterVisibility() {
        cameraSession.pageCountFlow()
            .combine(cameraSession.screenModeFlow()) { _, mode ->
                updateCounterVisibility(mode)
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            updateCounterVisibility(cameraSession.screenModeFlow().value)
        }
    }

    // A null URI is ignored. Decoding runs on the background dispatcher, and a stream that cannot
    // be opened or decoded sets Error. Imports are analyzed unless the acknowledgement mode is
    // NONE, and they pass orientation 0.
    private suspend fun handleImportedImages(uri: Uri?) {
        if (uri != null) {
            withContext(backgroundDispatcher) {
                // Load the imported image and pass it on for processing
                val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) {
                    addSavedPage(
                        bitmap = bitmap,
                        shouldAnalyze = acknowledgmentMode != AcknowledgementMode.NONE,
                        imageOrientation = 0,
                        imageSource = PageImageSource.IMPORTED,
                    )
                } else {
                    screenState.value = Error
                }
            }
        }
    }

    /**
     * Check if the given detection status counts as a found document.
     */
    private fun isDetectionOk(status: DocumentDetectionStatus): Boolean {
        // Accepts OK plus the four OK_BUT variants; any other status counts as not found.
        // handleFrameResult uses this to leave the guidance state on the first acceptable frame.
        return status === DocumentDetectionStatus.OK_BUT_OFF_CENTER
            || status === DocumentDetectionStatus.OK
            || status === DocumentDetectionStatus.OK_BUT_BAD_ANGLES
            || status === DocumentDetectionStatus.OK_BUT_BAD_ASPECT_RATIO
            || status === DocumentDetectionStatus.OK_BUT_TOO_SMALL
    }

    // Keeps the frame handler's enabled switch in sync with the three flags, then applies the
    // configuration to the frame handler once.
    private fun initSettings() {
        combine(
            // Enable detection only while it is allowed and neither the cancel dialog nor the introduction is shown
            detectionEnabledState,
            cameraSession.confirmingCancelFlow(),
            cameraSession.introShownFlow()
        ) { enable, confirmingCancel, showIntro ->
            Triple(enable, confirmingCancel, showIntro)
        }
            .onEach { (enable, confirmingCancel, showIntro) ->
                frameHandler.setEnabled(enable && !confirmingCancel && !showIntro)
            }
            .launchIn(viewModelScope)

        // apply config values
        frameHandler.setAcceptBadAspectRatio(config.cameraConfiguration.ignoreBadAspectRatio)
        // Size and angle scores are scaled by 100 before they are passed on; for example, a
        // configured 0.8 becomes 80.0.
        frameHandler.setAcceptedSizeScore(config.cameraConfiguration.acceptedSizeScore * 100.0)
        frameHandler.setAcceptedAngleScore(config.cameraConfiguration.acceptedAngleScore * 100.0)
        frameHandler.setAcceptedBrightnessThreshold(config.cameraConfiguration.acceptedBrightnessThreshold)
        frameHandler.setRequiredAspectRatios(
            config.cameraConfiguration.requiredAspectRatios.map { it.toSdkAspectRatio() }
        )
        // Detection is limited to the finder rectangle exactly when the viewfinder is visible.
        frameHandler.setDetectInFinderRect(config.viewFinder.visible)

        // Vibration is the only part of the sound controller set from configuration here.
        soundController.setVibrationEnabled(config.vibration.enabled)
    }

    // Each state sets the detection and shutter flags. Delay, Saving, QualityAnalyze and Finalize
    // also run their step, suspending inside onEach, so the next state is handled only after the
    // step returns; because uiState is a StateFlow, states set meanwhile are conflated and only
    // the latest is seen.
    private fun initStateMachine() {
        uiState
            .onEach { state ->
                when (state) {
                    is Delay -> {
                        // Waits the configured delay and then writes Initial, which uiState
                        // resolves into the next state.
                        onDelayStep()
                    }
                    Initial -> {
                        // Clears the drawn contour and turns off detection and the shutter until
                        // uiState moves on from Initial.
                        detectedFrameState.value = null
                        detectionEnabledState.value = false
                        shutterEnabledState.value = false
                    }
                    is ShowGuidance,
                    is Scanning -> {
                        // Guidance and scanning both allow detection and the shutter, so the user
                        // can snap before a document is found.
                        detectionEnabledState.value = true
                        shutterEnabledState.value = true
                    }
                    is Capturing -> {
                        // Detection stays on while capturing so the contour keeps updating, but
                        // the shutter is off to block a second snap.
                        detectionEnabledState.value = true
                        shutterEnabledState.value = false
                    }
                    is Saving -> {
                        detectionEnabledState.value = false
                        shutterEnabledState.value = false
                        onSaveStep(state)
                    }
                    is QualityAnalyze -> {
                        detectionEnabledState.value = false
                        shutterEnabledState.value = false
                        onAnalyzeStep(state)
                    }
                    is ShowResult -> {
                        detectionEnabledState.value = false
                        shutterEnabledState.value = false
                        detectedFrameState.value = null
                    }
                    is Finalize -> {
                        detectionEnabledState.value = false
                        shutterEnabledState.value = false
                        detectedFrameState.value = null
                        onFinalizeStep(state)
                    }
                    // The error states keep the shutter on; in ErrorLimitReached, onSnapClicked
                    // reacts by showing the limit dialog.
                    Error,
                    ErrorLimitReached -> {
                        detectionEnabledState.value = false
                        shutterEnabledState.value = true
                        detectedFrameState.value = null
                    }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    // Called from screenSizeFrameHandler on the frame callback, outside the coroutine flows.
    fun setLastFrame(frame: FrameHandler.Frame?) {
        this.lastFrame = frame
    }

    // On success the detected frame is published only in Scanning, ShowGuidance and Capturing and
    // cleared otherwise, and a good detection during guidance moves to Scanning. A failure clears
    // the frame and sets Error from viewModelScope. Returns false in both cases.
    private fun handleFrameResult(result: FrameHandlerResult<*, *>): Boolean {
        if (result is FrameHandlerResult.Success<*>) {
            val state = screenState.value
            if (state !is Scanning && state !is ShowGuidance && state !is Capturing) {
                detectedFrameState.value = null
            } else {
                detectedFrameState.value = result.value as ContourDetectorFrameHandler.DetectedFrame?
            }
            if (screenState.value is ShowGuidance &&
                isDetectionOk((result.value as ContourDetectorFrameHandler.DetectedFrame).status)
            ) {
                screenState.value = Scanning
            }
        } else {
            detectedFrameState.value = null
            viewModelScope.launch {
                screenState.value = Error
            }
        }
        return false
    }

    // Removing each handler before adding it keeps it registered once, so calling bindCamera again
    // for the same view does not duplicate frames or results.
    fun bindCamera(camera: GalleroCameraXView) {
        camera.removeFrameHandler(screenSizeFrameHandler)
        camera.addFrameHandler(screenSizeFrameHandler)
        camera.removeFrameHandler(frameHandler)
        camera.addFrameHandler(frameHandler)
        frameHandler.removeResultHandler(resultHandler)
        frameHandler.addResultHandler(resultHandler)
    }

    // Builds the page from the bitmap, checks both licence features, then runs contour detection
    // on the page's original image and applies rotation, polygon and the default filter. A failed
    // detection still keeps the page, with the full polygon and ERROR_NOTHING_DETECTED; only a
    // missing original image leads to Error.
    private suspend fun onSaveStep(state: Saving) {
        withContext(backgroundDispatcher) {
            detectionEnabledState.value = false
            shutterEnabledState.value = false

            val bitmap = state.bitmap
            val imageOrientation = state.imageOrientation
            val shouldAnalyze = state.analyzeDocumentQualityAfterScan
            val page = createPage(bitmap)
            if (!SapSingleton.getManager().checkFeature(SdkFeature.EdgeDetectionUI)) {
                cameraSession.documentError("License is not valid or Feature SdkFeature.EdgeDetectionUI || SdkFeature.ImageProcessing not licensed!")
                return@withContext
            }
            if (!SapSingleton.getManager().checkFeature(SdkFeature.ImageProcessing)) {
                cameraSession.documentError("License is not valid or Feature SdkFeature.EdgeDetectionUI || SdkFeature.ImageProcessing not licensed!")
                return@withContext
            }
            // The input bitmap is recycled here, so everything after this line reads images only
            // through page.
            bitmap.recycle()

            var processed = false
            val originalImage = page.getOriginalBitmap()
            if (originalImage != null) {
                var success = false
                // detect on the original image without required aspect ratios
                contourDetector.setRequiredAspectRatios(emptyList())
                val result = contourDetector.detect(originalImage)
                if (result != null) {
                    success = true
                    // imageOrientation is in degrees, taken from CaptureInfo for camera pictures
                    // and 0 for imports.
                    val rotation = rotationFromDegrees(imageOrientation)
                    // An empty polygon from detection is replaced by the full polygon, so the crop
                    // then covers the whole image.
                    val polygonPoints = result.polygonF.takeIf { it.isNotEmpty() } ?: PolygonHelper.getFullPolygon()
                    // With no default filter, null is passed as the filter list.
                    val filters = defaultFilter?.let { listOf(it) }
                    page.applyChanges(
                        newImageRotation = rotation,
                        polygon = polygonPoints,
                        filters = filters,
                    )
                    page.setDetectionStatus(result.status)
                }
                if (!success) {
                    page.setPolygon(PolygonHelper.getFullPolygon())
                    page.setDetectionStatus(DocumentDetectionStatus.ERROR_NOTHING_DETECTED)
                }
                // Update page image source
                page.setImageSource(state.imageSource)
                // Proceed to next step
                handleCapturedPage(page, shouldAnalyze)
                processed = true
            }
            if (!processed) {
                screenState.value = Error
            }
        }
    }

    // In Add and Replace mode the new page goes right after the page with the matching id; for
    // example, a match at index 2 inserts at 3. If no page matches, or in Common mode, the page is
    // appended.
    private fun createPage(bitmap: Bitmap): Page {
        val mode = cameraSession.screenModeFlow().value
        if (mode != IDocumentCameraSession.CameraScreenMode.Common) {
            val index = cameraSession.pages().pages.indexOfFirst {
                when (mode) {
                    is IDocumentCameraSession.CameraScreenMode.Add -> it.pageId == mode.currentPageId
                    is IDocumentCameraSession.CameraScreenMode.Replace -> it.pageId == mode.pageId
                    else -> false
                }
            }
            if (index != -1) {
                // insert new page after the current one
                return cameraSession.pages().insertPage(bitmap, index + 1)
            }
        }
        // add page at the end
        return cameraSession.pages().addPage(bitmap)
    }

    // Rates the page image and picks between the inline result and the acknowledgement screen.
    // Example with minimum quality REASONABLE (rank 3): POOR (rank 2) fails, so every mode except
    // NONE opens the acknowledgement, while NONE shows the result inline. A passing quality opens
    // the acknowledgement only in ALWAYS.
    private suspend fun onAnalyzeStep(state: QualityAnalyze) {
        withContext(backgroundDispatcher) {
            // disable shutter button
            detectionEnabledState.value = false
            shutterEnabledState.value = false

            val page = state.page
            if (!SapSingleton.getManager().checkFeature(SdkFeature.ImageProcessing)) {
                cameraSession.documentError("License is not valid or Feature SdkFeature.ImageProcessing not licensed!")
                screenState.value = Error
                return@withContext
            }

            // Analyze quality
            val img = withContext(ioDispatcher) { getPageBitmapForMode(page) }
            val quality = if (img == null) {
                DocumentQuality.NO_DOCUMENT
            } else {
                withContext(backgroundDispatcher) { analyzeQuality(img) }
            }
            val isQualityOk = qualityToRank(quality) >= qualityToRank(config.acknowledgement.minimumQuality)
            page.setQuality(quality)
            if (isQualityOk) {
                when (acknowledgmentMode) {
                    AcknowledgementMode.ALWAYS -> {
                        // Setting Initial before the acknowledgement opens resets the camera state
                        // behind it, turning detection and the shutter off.
                        screenState.value = Initial
                        cameraSession.openAcknowledgement(page)
                    }
                    else -> showAcknowledgement(page, 0)
                }
            } else {
                when (acknowledgmentMode) {
                    AcknowledgementMode.NONE -> showAcknowledgement(page, 0)
                    else -> {
                        screenState.value = Initial
                        cameraSession.openAcknowledgement(page)
                    }
                }
            }
        }
    }

    /**
     * Hands the finished page on according to the camera screen mode.
     */
    private suspend fun onFinalizeStep(state: Finalize) {
        // Replace mode ends the replacement and opens review for that page, and Add mode opens
        // review for it; only Common mode keeps scanning, stopping at ErrorLimitReached with
        // review when no scans remain. With auto snapping on, the configured delay runs before
        // Initial, keeping detection off for that time.
        withContext(backgroundDispatcher) {
            detectionEnabledState.value = false
            shutterEnabledState.value = false
            val page = state.page
            when (cameraSession.screenModeFlow().value) {
                is IDocumentCameraSession.CameraScreenMode.Replace -> {
                    cameraSession.finishReplace()
                    cameraSession.showReview(page.pageId)
                    screenState.value = Initial
                    return@withContext
                }
                is IDocumentCameraSession.CameraScreenMode.Add -> {
                    cameraSession.showReview(page.pageId)
                    screenState.value = Initial
                    return@withContext
                }
                else -> Unit
            }
            // check limit before going on scanning
            if (cameraSession.remainingScans() <= 0) {
                cameraSession.showReview(null)
                screenState.value = ErrorLimitReached
                return@withContext
            }
            if (autoSnappingFlag.value) {
                delay(config.cameraConfiguration.autoSnappingDelay.toLong())
            }
            // Switch this state so detector and shutter button can be re-enabled
            screenState.value = Initial
        }
    }

    // The preview bitmap is filled only for the funnel snap animation; otherwise ShowResult
    // carries null with the same index. Every caller here passes index 0.
    private fun showAcknowledgement(page: Page, index: Int) {
        if (config.captureFeedback.snapFeedbackMode is PageSnapFunnelAnimation) {
            screenState.value = ShowResult(PreviewBitmap(page.getPreviewBitmap(), index), page)
        } else {
            screenState.value = ShowResult(PreviewBitmap(null, index), page)
        }
    }

    // Any positive initialScanDelay gives Delay; zero or less starts at Initial.
    private fun initialScanningState(): ScanningState {
        val hasPreviewDelay = config.timeouts.initialScanDelay > 0
        return if (hasPreviewDelay) {
            Delay(!config.viewFinder.visible)
        } else {
            Initial
        }
    }

    // Runs inside the state machine collector, so no other state is handled until the delay ends.
    private suspend fun onDelayStep() {
        delay(config.timeouts.initialScanDelay.toLong())
        screenState.value = Initial
    }

    // Without analysis the page goes straight to ShowResult; with analysis it passes through
    // QualityAnalyze first.
    private suspend fun handleCapturedPage(page: Page, analyze: Boolean) {
        // check resulting image quality if needed
        if (analyze) {
            showQualityAnalyze(page)
        } else {
            showAcknowledgement(page, 0)
        }
    }

    fun onFlashClicked() {
        onAction(FlashClickAction)
    }

    fun onSnapModeClicked() {
        onAction(SnapModeClickAction)
    }

    // Takes a picture only in Scanning or ShowGuidance; in ErrorLimitReached it shows the limit
    // dialog instead, and it ignores every other state.
    fun onSnapClicked() {
        if (screenState.value is Scanning || screenState.value is ShowGuidance) {
            onAction(TakePictureClickAction)
        }
        if (screenState.value == ErrorLimitReached) {
            viewModelScope.launch {
                showLimitDialog()
            }
        }
    }

    // Import is offered only in the states where a snap is also allowed.
    fun onImportClicked() {
        if (screenState.value is Scanning || screenState.value is ShowGuidance) {
            onAction(ImportClickAction)
        }
    }

    fun onCameraOpened() {
        introButtonEnabled.value = true
    }

    fun onIntroClicked() {
        onAction(IntroClickAction)
    }

    fun onReviewClicked() {
        onAction(ReviewClickAction)
    }

    // Only Scanning moves to Capturing; ShowGuidance is left as it is.
    fun startCapturing() {
        if (screenState.value is Scanning) {
            screenState.value = Capturing
        }
    }

    /**
     * Called once the captured result has been shown.
     */
    fun onResultShown() {
        // Moves to Finalize only if ShowResult is still current when the coroutine runs, so a call
        // after a reset leaves the state alone.
        viewModelScope.launch {
            cameraSession.notifyResultShown()
            val currentState = screenState.value
            if (currentState is ShowResult) {
                screenState.value = Finalize(currentState.page)
            }
        }
    }

    /**
     * Handles a picture taken by the camera.
     */
    fun onPictureTaken(image: ByteArray, data: CaptureInfo) {
        // Pictures are accepted from ShowGuidance, Scanning or Capturing, with the first two moved
        // to Capturing; any other state resets to Initial and drops the image.
        if (screenState.value is ShowGuidance ||
            screenState.value is Scanning
        ) {
            // Immediately disable shutter button to avoid double clicks.
            screenState.value = Capturing
        }

        if (screenState.value !is Capturing && screenState.value !is Scanning) {
            screenState.value = Initial
            return
        }
        // The sound, the decoding and the move to Saving run on the background dispatcher; a byte
        // array that does not decode sets Error.
        viewModelScope.launch(backgroundDispatcher) {
            // play sound
            soundController.playBleepSound()
            // decode image
            val decodeBitmap = BitmapFactory.decodeByteArray(image, 0, image.size)

            //start processing
            if (decodeBitmap == null) {
                screenState.value = Error
            } else {
                val shouldAnalyze = acknowledgmentMode != AcknowledgementMode.NONE
                // The page source records whether the camera fired automatically or the user
                // pressed the shutter.
                val source = if (data.isCapturedAutomatically) PageImageSource.AUTO_SNAP else PageImageSource.MANUAL_SNAP
                addSavedPage(decodeBitmap, shouldAnalyze, data.imageOrientation, source)
            }
        }
    }

    /**
     * Permission denied
     */
    fun onPermissionDenied() {
        viewModelScope.launch {
            cameraSession.handlePermissionDenied()
        }
    }

    // The volume keys act as a shutter only when hardware capture is enabled and auto snapping
    // does not lock the shutter. Returning true consumes the key even when toggleSnap later
    // declines the snap in the current state.
    fun onKeyEvent(keyEvent: KeyEvent): Boolean {

        if (!config.cameraConfiguration.captureWithHardwareButtonsEnabled)
            return false

        if (autoSnappingEnabledState.value &&
            !config.bottomBar.shutterButton.enabledInAutoSnappingMode
        ) {
            return false
        }

        return when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                viewModelScope.launch {
                    toggleSnap()
                }
                true
            }
            else -> false
        }
    }

    // Guards the base snap: it only runs in ShowGuidance or Scanning, in Common mode a reached
    // limit shows the dialog instead, and auto snapping with the shutter disabled for it blocks
    // manual snaps.
    override suspend fun toggleSnap() {
        val currentState = screenState.value
        if (currentState !is ShowGuidance && currentState !is Scanning) {
            return
        }
        if (cameraSession.screenModeFlow().value is IDocumentCameraSession.CameraScreenMode.Common) {
            // shutter must not work if the scan limit is reached
            val isLimitReached = cameraSession.remainingScans() <= 0
            if (isLimitReached) {
                showLimitDialog()
                return
            }
        }
        // automatic snapping and disabled shutter button
        if (autoSnappingEnabledState.value &&
            !config.bottomBar.shutterButton.enabledInAutoSnappingMode
        ) {
            return
        }
        super.toggleSnap()
    }

    // Example: zero remaining scans in Add mode counts as reached, while in Replace mode it does
    // not.
    private suspend fun isScanLimitReached(): Boolean {
        return cameraSession.remainingScans() <= 0 && cameraSession.screenModeFlow().value !is IDocumentCameraSession.CameraScreenMode.Replace
    }

    // Hides the OK and cancel buttons by changing the configured options object in place, then
    // shows the dialog through the session; its action button opens review with no page selected.
    private suspend fun showLimitDialog() {
        val options = config.limitReachedAlertDialog
        options.okButton.visible = false
        options.cancelButton.visible = false
        val handler = GalleroDialogHandler(options, actionButtonClick = {
            viewModelScope.launch { cameraSession.showReview(null) }
        })
        cameraSession.showDialog(handler)
    }

    /**
     * Analyze the quality of a given page image.
     */
    internal suspend fun analyzeQuality(image: Bitmap): DocumentQuality {
        // A null result from the analyzer counts as NO_DOCUMENT.
        return withContext(backgroundDispatcher) {
            documentQualityAnalyzer.analyze(image, 0) ?: DocumentQuality.NO_DOCUMENT
        }
    }

    /**
     * Convert quality to int rank (starting from 0)
     */
    private fun qualityToRank(quality: DocumentQuality): Int {
        // Ranks follow quality from NO_DOCUMENT 0 to EXCELLENT 5, so onAnalyzeStep can compare a
        // result against the configured minimum with >=.
        return when (quality) {
            DocumentQuality.NO_DOCUMENT -> 0
            DocumentQuality.VERY_POOR -> 1
            DocumentQuality.POOR -> 2
            DocumentQuality.REASONABLE -> 3
            DocumentQuality.GOOD -> 4
            DocumentQuality.EXCELLENT -> 5
        }
    }

    private suspend fun showQualityAnalyze(page: Page) {
        screenState.value = QualityAnalyze(page)
    }

    // Entry into the save flow for both camera and imported images; the state machine picks up the
    // Saving state and runs onSaveStep.
    internal suspend fun addSavedPage(
        bitmap: Bitmap,
        shouldAnalyze: Boolean,
        imageOrientation: Int,
        imageSource: PageImageSource,
    ) {
        screenState.value = Saving(bitmap, shouldAnalyze, imageOrientation, imageSource)
    }

    /**
     * Updates the page counter visibility for the given camera screen mode.
     */
    private suspend fun updateCounterVisibility(cameraScreenMode: IDocumentCameraSession.CameraScreenMode) {
        // Outside Replace mode the counter always shows; in Replace mode it shows only when the
        // document has exactly one page.
        if (cameraScreenMode !is IDocumentCameraSession.CameraScreenMode.Replace) {
            counterVisibleFlag.value = true
        } else {
            val totalPages = cameraSession.totalPages()
            counterVisibleFlag.value = totalPages == 1
        }
    }

    // Review opens only when at least one page exists. A snap mode click flips auto snapping,
    // which also changes polygon visibility and whether manual snaps are blocked.
    override suspend fun processAction(action: UiAction) {
        when (action) {
            is IntroClickAction -> cameraSession.showIntroduction()
            is ReviewClickAction -> {
                // check if any pages exist
                if (cameraSession.pages().pages.isNotEmpty()) {
                    cameraSession.showReview(null)
                }
            }
            is SnapModeClickAction -> {
                val autoModeEnabled = autoSnappingFlag.value
                autoSnappingFlag.value = !autoModeEnabled
            }
            is ImportClickAction -> {
                cameraSession.importImage()
            }
            else -> Unit
        }
    }

    fun getAppearanceConfiguration(): DocumentFlowAppearanceConfiguration {
        return appearance
    }

    fun getAutoSnappingEnabledState(): StateFlow<Boolean> {
        return autoSnappingEnabledState
    }

    fun getCameraConfiguration(): CameraScreenConfiguration {
        return config
    }

    fun getFrameSizeFlow(): MutableSharedFlow<FrameHandler.Frame> {
        return frameSizeFlow
    }

    fun getContourDetector(): ContourDetector {
        return contourDetector
    }

    fun getDetectedFrameState(): MutableStateFlow<ContourDetectorFrameHandler.DetectedFrame?> {
        return detectedFrameState
    }

    fun getPolygonVisibleState(): StateFlow<Boolean> {
        return polygonVisibleState
    }

    fun getContourFrameHandler(): ContourDetectorFrameHandler {
        return frameHandler
    }

    fun getShutterEnabledState(): MutableStateFlow<Boolean> {
        return shutterEnabledState
    }

    fun getImportedUriState(): StateFlow<Uri?> {
        return importedUriState
    }

    fun getCounterState(): StateFlow<Int> {
        return counterState
    }

    fun getCounterVisibleFlag(): MutableStateFlow<Boolean> {
        return counterVisibleFlag
    }

    fun getCapturingState(): StateFlow<Boolean> {
        return isCapturingState
    }

    fun getPreviewBitmapState(): StateFlow<PreviewBitmap?> {
        return previewBitmapState
    }

    // Returns uiState rather than screenState, so observers see the resolved state and the resets
    // for preview and introduction.
    fun getScreenStateFlow(): StateFlow<ScanningState> {
        return uiState
    }

    // FILTERED_DOCUMENT analyzes the document bitmap; any other analysis mode uses the unfiltered
    // one.
    internal fun getPageBitmapForMode(page: Page): Bitmap? {
        return if (cameraSession.analysisMode == DocumentAnalysisMode.FILTERED_DOCUMENT) {
            page.getDocumentBitmap()
        } else {
            page.getUnfilteredBitmap()
        }
    }

    private fun polygonVisibility(): UserGuidanceVisibility {
        return config.polygon.visibility
    }
}
