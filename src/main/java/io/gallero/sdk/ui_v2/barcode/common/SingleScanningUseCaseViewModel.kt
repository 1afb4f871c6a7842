/*
 * Runs a scan-one-barcode flow as a state machine over SingleScanningStep. Camera frames pass
 * through the frame handler and its filters. The result handler turns a focused barcode into a
 * LoadingData step. A collector on the steps flow reacts to each step: it switches detection on or
 * off, requests data mapping, emits results or leads to dialogs. UI clicks become actions that
 * processAction applies only from the step each action expects. The UI sees the steps merged with
 * camera permission, while detectionProcessingEnabled and lastScanningTime tie frame callbacks to
 * the current step.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.lifecycle.viewModelScope
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.barcode.BarcodeEanUpcNoExtensionsFilter
import io.gallero.sdk.barcode.BarcodeExtensionsFilter
import io.gallero.sdk.barcode.BarcodeFilter
import io.gallero.sdk.barcode.BarcodeRegexFilter
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui_v2.barcode.common.mappers.bothFilters
import io.gallero.sdk.ui_v2.barcode.common.mappers.toSdk
import io.gallero.sdk.ui_v2.barcode.common.mappers.toV2
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItemMapper
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeNativeConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerResult
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodesExtensionFilter
import io.gallero.sdk.ui_v2.barcode.configuration.SingleScanningMode
import io.gallero.sdk.ui_v2.common.utils.nanoTimeMillis
import io.gallero.sdk.ui_v2.common.viewmodel.Result
import io.gallero.sdk.ui_v2.common.viewmodel.ScanningError
import io.gallero.sdk.ui_v2.common.viewmodel.UiAction
import io.gallero.sdk.util.snap.SoundController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SingleScanningUseCaseViewModel(
    override val configuration: BarcodeScannerConfiguration,
    nativeConfiguration: BarcodeNativeConfiguration,
    detector: GalleroBarcodeDetector,
    dispatcher: CoroutineContext,
    flashAvailable: Boolean,
    beeper: SoundController
) : BaseBarcodeViewModel(
    cameraConfiguration = configuration.cameraConfiguration,
    nativeConfiguration = nativeConfiguration,
    dispatcher = dispatcher,
    flashAvailable = flashAvailable,
    beeper = beeper
) {

    companion object {
        /**
         * Debounce interval in milliseconds, passed to the frame handler in init.
         */
        private const val defaultDetectionIntervalMs = 10L

        /**
         * Minimum gap in milliseconds between two accepted detections in processBarcodeResult.
         */
        private const val timeoutAfterLastFrameProcessedMs = 500
    }

    /**
     * Written only by the steps collector and read by the result handler, so frames that arrive
     * outside the Scanning step are dropped.
     */
    private var detectionProcessingEnabled = false

    /**
     * Zero means no barcode frame has been handled yet, so the first one is never throttled.
     */
    private var lastScanningTime = 0L

    /**
     * The cast throws during construction if the configured use case is not SingleScanningMode.
     */
    private val useCase: SingleScanningMode =
        configuration.useCase as SingleScanningMode

    override val frameHandler: BarcodeDetectorFrameHandler =
        BarcodeDetectorFrameHandler(detector)

    private val steps: MutableStateFlow<SingleScanningStep> =
        MutableStateFlow(SingleScanningStep.Scanning)

    /**
     * The inner steps value is not touched when permission is off, so the real step shows again
     * once permission returns. Until both flows emit, the UI value is PermissionDenied.
     */
    private val _uiSteps = combine(permissionEnabled, steps) { permission, step ->

        when {
            permission -> step
            else -> SingleScanningStep.PermissionDenied
        }

    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        SingleScanningStep.PermissionDenied
    )

    internal val uiSteps: StateFlow<SingleScanningStep>
        get() = _uiSteps

    private val arOverlayEnabled = useCase.arOverlay.visible

    private val arOverlayAutoSelectionEnabled = useCase.arOverlay.automaticSelectionEnabled

    override val barcodeInfoMapping = useCase.barcodeInfoMapping

    override val barcodeItemMapper: BarcodeItemMapper? =
        barcodeInfoMapping?.barcodeItemMapper

    /**
     * Built from the permission-aware steps, so a permission loss also hides the dialog.
     */
    val showDialog: StateFlow<Boolean> = _uiSteps.map { step ->

        step is SingleScanningStep.MappingFailure ||
                step is SingleScanningStep.LoadingData ||
                step is SingleScanningStep.PresentingResult

    }.stateIn(
        viewModelScope, SharingStarted.Eagerly, false
    )

    /**
     * Successes are processed only while detection is enabled. A license failure moves the flow to
     * LicenseError, and every other failure is ignored.
     */
    private val resultHandler = BarcodeDetectorFrameHandler.ResultHandler { result ->
        when {

            result is FrameHandlerResult.Success<*> -> {
                if (detectionProcessingEnabled) {
                    processBarcodeResult(result as FrameHandlerResult.Success<BarcodeScanningResult>)
                }
            }

            // Ignored by the check above, so a license error is reported even when detection is
            // off.
            result is FrameHandlerResult.Failure && result.error is SdkLicenseError -> {
                steps.value = SingleScanningStep.LicenseError
            }
        }
        false
    }

    init {

        setupBeeper(
            beepConfig = configuration.sound,
            vibrationEnabled = configuration.vibration.enabled
        )

        setUpAutoCancelTimeout()

        frameHandler.setDebounceInterval(defaultDetectionIntervalMs)
        frameHandler.addResultHandler(resultHandler)

        detector.setConfig(configuration.recognizerConfiguration.toSdk())

        val barcodesExtensionFilter = configuration
            .recognizerConfiguration
            .barcodesExtensionFilter

        // Any other filter value yields null, so the extension filter applies no restriction.
        val extensionsFilter: BarcodeFilter? = when (barcodesExtensionFilter) {
            BarcodesExtensionFilter.ONLY_WITH_EXTENSIONS ->
                BarcodeExtensionsFilter()
            BarcodesExtensionFilter.ONLY_WITHOUT_EXTENSIONS ->
                BarcodeEanUpcNoExtensionsFilter()
            else -> null
        }

        // A non-blank regex is set as a filter after the extension filter, which it keeps: a
        // barcode must pass both.
        frameHandler.setFilter(extensionsFilter)

        // A blank regex counts as unset, and the extension-only filter from above stays in place.
        val barcodesRegexFilter =
            configuration.recognizerConfiguration.barcodesRegexFilter.takeIf { it.isNotBlank() }
        barcodesRegexFilter?.let {
            frameHandler.setFilter(bothFilters(extensionsFilter, BarcodeRegexFilter(it)))
        }

        // Handlers here may set steps.value themselves. For example, LoadingData can switch to
        // Success, and the collector then handles the new step in turn.
        steps.onEach { step ->
            when (step) {

                is SingleScanningStep.LoadingData -> {
                    playBleepSound()
                    detectionProcessingEnabled = false

                    // Without a confirmation sheet the barcode is reported at once, and no data
                    // mapping is requested.
                    if (!useCase.confirmationSheetEnabled) {
                        steps.value = SingleScanningStep.Success(step.item)
                        return@onEach
                    }

                    // A new barcode is first added to the scanned set. One already stored with an
                    // error shows MappingFailure. Mapping is requested in both cases, and its
                    // outcome returns through onBarcodeDataLoaded or onBarcodeDataError.
                    val uuid = getUniqueBarcodeUUID(step.item)

                    if (uuid !in scannedBarcodes.value) {
                        barcodeActions.emit(BarcodeAction.AddBarcode(step.item, initialCount, false))
                    } else if (scannedBarcodes.value[uuid]?.isError == true) {
                        steps.value = SingleScanningStep.MappingFailure(step.item)
                    }

                    mapDataForBarcodeItem(step.item)
                }

                is SingleScanningStep.Success -> {
                    detectionProcessingEnabled = false

                    // The result always holds exactly one barcode.
                    resultFlow.emit(
                        Result.Success(
                            BarcodeScannerResult(listOf(step.item.toV2(1)))
                        )
                    )

                    // In continuous mode the flow re-arms detection. Otherwise it stays in Success
                    // with detection off.
                    if (enableContinuousScanning) {
                        setInitialScanDelay()
                        steps.value = SingleScanningStep.Scanning
                    }
                }

                is SingleScanningStep.MappingFailure,
                SingleScanningStep.PermissionDenied,
                is SingleScanningStep.PresentingResult -> {
                    detectionProcessingEnabled = false
                }

                SingleScanningStep.Scanning -> {
                    // The only place detection is switched on.
                    detectionProcessingEnabled = true
                }

                SingleScanningStep.LicenseError -> {
                    detectionProcessingEnabled = false
                    resultFlow.emit(Result.Failure(ScanningError.LicenseInvalid))
                }
            }
        }.launchIn(viewModelScope)

        // Keeps the frame handler's enabled state in step with the base view model's flag.
        frameHandlerEnabled.onEach { enabled ->
            frameHandler.setEnabled(enabled)
        }.launchIn(viewModelScope)

        setInitialScanDelay()
    }

    /**
     * Frames without barcodes, or arriving before a frame size is known, are ignored. With an AR
     * overlay shown and automatic selection off, frames never pick a barcode; a tap through
     * onArBarcodeItemClick does instead.
     */
    private fun processBarcodeResult(
        result: FrameHandlerResult.Success<BarcodeScanningResult>
    ) {
        val barcodeResult = result.value

        if (barcodeResult != null && barcodeResult.barcodeItems.isNotEmpty()) {
            val frame = currentFrameSize ?: return

            if (!arOverlayEnabled || arOverlayAutoSelectionEnabled) {
                if (lastScanningTime == 0L) {
                    lastScanningTime = nanoTimeMillis()
                } else {
                    // Throttle example: lastScanningTime 1000 and now 1300 gives 1500 > 1300, so
                    // the frame is skipped. At 1600 it passes.
                    if (lastScanningTime + timeoutAfterLastFrameProcessedMs > nanoTimeMillis()) {
                        return
                    }
                }

                val focusedBarcode = barcodeResult.barcodeItems.getFocusedBarcode(frame)

                if (focusedBarcode != null) {
                    steps.value = SingleScanningStep.LoadingData(focusedBarcode)
                }

                // Updated even when no barcode is focused, so every handled frame with barcodes
                // restarts the 500 ms window.
                lastScanningTime = nanoTimeMillis()
            }
        }
    }

    /**
     * The tap only takes effect in processAction while in Scanning, and only for a barcode already
     * in scannedBarcodes.
     */
    override fun onArBarcodeItemClick(barcodeItem: BarcodeItem) {
        viewModelScope.launch {
            actions.emit(BarcodeArClicked(barcodeItem))
        }
    }

    /**
     * Callbacks for another barcode, or arriving outside LoadingData, are ignored. The !! relies
     * on the loaded entry already being stored under this uuid.
     */
    override suspend fun onBarcodeDataLoaded(uuid: String) {

        (steps.value as? SingleScanningStep.LoadingData)?.let { data ->
            if (getUniqueBarcodeUUID(data.item) != uuid) {
                return
            }

            steps.value = SingleScanningStep.PresentingResult(
                data.item,
                scannedBarcodes.value[uuid]!!
            )
        }
    }

    /**
     * Same guard as onBarcodeDataLoaded; a matching error moves to MappingFailure, whose dialog
     * offers retry or cancel.
     */
    override suspend fun onBarcodeDataError(uuid: String) {
        (steps.value as? SingleScanningStep.LoadingData)?.let { data ->
            if (getUniqueBarcodeUUID(data.item) != uuid) {
                return
            }

            steps.value = SingleScanningStep.MappingFailure(data.item)
        }
    }

    /**
     * Only the barcode currently presented in the result sheet is highlighted, matched by its
     * unique UUID.
     */
    override fun shouldHighlight(barcodeItem: BarcodeItem): Boolean {
        return steps.value is SingleScanningStep.PresentingResult &&
                getUniqueBarcodeUUID((steps.value as SingleScanningStep.PresentingResult)
                    .item) == getUniqueBarcodeUUID(barcodeItem)
    }

    /**
     * Each branch first checks the current step, so a late or repeated click from a closed dialog
     * changes nothing.
     */
    override suspend fun processAction(action: UiAction) {
        when (action) {
            is BarcodeArClicked -> {
                (steps.value as? SingleScanningStep.Scanning)?.let {
                    val uuid = getUniqueBarcodeUUID(action.barcodeItem)
                    scannedBarcodes.value[uuid]?.barcodeItem?.let {
                        steps.value = SingleScanningStep.LoadingData(it)
                    }
                }
            }
            BarcodeSubmit -> {
                (steps.value as? SingleScanningStep.PresentingResult)?.let {
                    steps.value = SingleScanningStep.Success(it.item)
                }
            }
            BarcodeCancelError -> {
                (steps.value as? SingleScanningStep.MappingFailure)?.let {
                    steps.value = SingleScanningStep.Scanning
                }
            }
            BarcodeRestart -> {
                (steps.value as? SingleScanningStep.PresentingResult)?.let {
                    steps.value = SingleScanningStep.Scanning
                }
            }
            BarcodeRetryMapping -> {
                // The step is read before onRetryErrorClicked runs, and that call is made whatever
                // the step is.
                val step = steps.value
                onRetryErrorClicked()
                (step as? SingleScanningStep.MappingFailure)?.let {
                    // Returning to LoadingData makes the collector request mapping again for the
                    // same barcode.
                    steps.value = SingleScanningStep.LoadingData(it.item)
                }
            }
            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * Each click handler only emits an action on the dispatcher; the matching step change happens
     * in processAction.
     */
    fun onCancelErrorDialogClick() {
        viewModelScope.launch(dispatcher) {
            actions.emit(BarcodeCancelError)
        }
    }

    fun onDiscardResultClick() {
        viewModelScope.launch(dispatcher) {
            actions.emit(BarcodeRestart)
        }
    }


    fun onSubmitResultClick() {
        viewModelScope.launch(dispatcher) {
            actions.emit(BarcodeSubmit)
        }
    }

    fun onRetryErrorDialogClicked() {
        viewModelScope.launch(dispatcher) {
            actions.emit(BarcodeRetryMapping)
        }
    }

}
