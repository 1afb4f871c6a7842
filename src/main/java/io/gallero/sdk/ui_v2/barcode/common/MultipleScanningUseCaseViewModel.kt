/*
 * Runs the multiple-barcode scanning screen: it turns detector frames into a list of barcodes with
 * counts, and turns taps, dialogs and submit into list changes. Each detected item is keyed by
 * getUniqueBarcodeUUID. barcodesInTheList holds the uuids that are on the list, while per-code
 * data lives in scannedBarcodes; the barcodes, count and isLoading flows join the two. Data
 * changes are emitted as BarcodeAction values into barcodeActions rather than written here, and UI
 * events emitted into actions are handled in processAction. The uuid set is updated before the
 * emitted actions apply, so reads of scannedBarcodes must allow for entries that are not there
 * yet.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.lifecycle.viewModelScope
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
import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.common.model.ManualEditDialogData
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeInfoMapping
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItemMapper
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeNativeConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerResult
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodesExtensionFilter
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleBarcodesScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.common.utils.nanoTimeMillis
import io.gallero.sdk.ui_v2.common.viewmodel.Result
import io.gallero.sdk.ui_v2.common.viewmodel.UiAction
import io.gallero.sdk.util.snap.SoundController
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/**
 * The cast of configuration.useCase to MultipleScanningMode below throws if the configuration
 * holds another use case, so it is built only for that mode.
 */
class MultipleScanningUseCaseViewModel(
    override val configuration: BarcodeScannerConfiguration,
    nativeConfiguration: BarcodeNativeConfiguration,
    detector: GalleroBarcodeDetector,
    dispatcher: CoroutineContext,
    flashAvailable: Boolean,
    beeper:  SoundController,
) : BaseBarcodeViewModel(
    cameraConfiguration = configuration.cameraConfiguration,
    nativeConfiguration = nativeConfiguration,
    dispatcher = dispatcher,
    flashAvailable = flashAvailable,
    beeper = beeper,
) {
    companion object {
        /**
         * Passed to setDebounceInterval in init, in milliseconds.
         */
        private const val defaultDetectionIntervalMs = 10L
    }

    /**
     * True while the error dialog is shown; it also pauses detection through
     * detectionProcessingEnabled.
     */
    internal val showErrorDialog = MutableStateFlow(false)

    internal val useCase = configuration.useCase as MultipleScanningMode

    override val frameHandler = BarcodeDetectorFrameHandler(detector)
    /**
     * With the overlay visible and automatic selection off, frames add nothing to the list;
     * entries come only from AR taps handled in processAction.
     */
    private val arOverlayEnabled = useCase.arOverlay.visible
    private val arOverlayAutoSelectionEnabled = useCase.arOverlay.automaticSelectionEnabled

    private class BarcodeDeleteItem(val uuid: String) : UiAction
    private class BarcodeEditCount(val uuid: String) : UiAction
    private class BarcodeSetCount(val uuid: String, val count: Int) : UiAction
    private object BarcodeClearAll : UiAction
    private object BarcodeCancelCounter : UiAction

    /**
     * Non-null while the manual count dialog is open; it holds the uuid and count being edited and
     * pauses detection.
     */
    internal val countEditDialog = MutableStateFlow<ManualEditDialogData?>(null)
    internal val showCountEditDialog = countEditDialog.map { it != null }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), false
    )

    /**
     * Is true only when permissionEnabled is true, cameraHovered is false, no count dialog is open
     * and no error dialog is shown; the lambda's parameter names do not match these sources. It is
     * started Eagerly so that .value is current when the frame result handler reads it without
     * collecting.
     */
    private var detectionProcessingEnabled: StateFlow<Boolean> = combine(
        permissionEnabled,
        cameraHovered,
        countEditDialog,
        showErrorDialog,
    ) { detectionEnabled: Boolean, isPaused: Boolean, manualEditData: ManualEditDialogData?, isProcessing: Boolean ->
        detectionEnabled && !isPaused && manualEditData == null && !isProcessing
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Uuids the user currently has on the list; scannedBarcodes may also hold codes that are not
     * listed.
     */
    private val barcodesInTheList = MutableStateFlow<Set<String>>(setOf())

    override val barcodeInfoMapping: BarcodeInfoMapping? = useCase.barcodeInfoMapping
    override val barcodeItemMapper: BarcodeItemMapper? = barcodeInfoMapping?.barcodeItemMapper

    /**
     * Only listed uuids that also have data in scannedBarcodes appear, in the map's order; a
     * listed uuid whose data is not applied yet is left out.
     */
    val barcodes: StateFlow<List<BarcodeFormattedData>> = combine(
        barcodesInTheList,
        scannedBarcodes
    ) { codes, resultsById ->
        resultsById.filterKeys { it in codes }.values.toList()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), listOf())

    /**
     * Counts distinct listed entries that have data, not the sum of their counts: two entries with
     * counts 3 and 5 give 2.
     */
    val count = combine(
        barcodesInTheList,
        scannedBarcodes
    ) { codes, resultsById ->
        codes.count { it in resultsById.keys }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * When allowEmptySubmission is true this stays true even at zero entries.
     */
    val submitEnabled = count.map {
        it > 0 || useCase.allowEmptySubmission
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), useCase.allowEmptySubmission)

    /**
     * True while any listed uuid still has an entry in barcodeMappingJobs.
     */
    val isLoading: StateFlow<Boolean> = combine(barcodesInTheList, barcodeMappingJobs) { barcodes, mappingJobs ->
        barcodes.any { it in mappingJobs.keys }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Create ResultHandler instance for ViewModel

    private val resultHandler = BarcodeDetectorFrameHandler.ResultHandler { result ->
        when (result) {
            is FrameHandlerResult.Success<*> -> {
                // Frames that arrive while detection is paused are dropped, not queued.
                if (detectionProcessingEnabled.value) {
                    val success = result as FrameHandlerResult.Success<BarcodeScanningResult>
                    if (success.value?.barcodeItems?.isNotEmpty() == true) {
                        processBarcodeResult(success)
                    }
                }
            }

            is FrameHandlerResult.Failure -> {
                // Any frame failure starts onRetryErrorClicked in a new coroutine, without showing
                // the error dialog.
                viewModelScope.launch { onRetryErrorClicked() }
            }
        }
        // Returns false for every result.
        return@ResultHandler false
    }

    /**
     * runBlocking makes the frame handler's calling thread wait until every action of this frame
     * has been emitted before it returns.
     */
    private fun processBarcodeResult(frameResult: FrameHandlerResult.Success<BarcodeScanningResult>) = runBlocking {
        if (arOverlayEnabled && !arOverlayAutoSelectionEnabled) {
            return@runBlocking
        }

        val barcodeResult = frameResult.value ?: return@runBlocking

        // In COUNTING mode, repeated items in one frame are all passed on, so they can add more
        // than one count.
        val barcodes =
            when (useCase.mode) {
                MultipleBarcodesScanningMode.COUNTING -> barcodeResult.barcodeItems
                MultipleBarcodesScanningMode.UNIQUE -> {
                    // keep only the first item per unique barcode id within this frame
                    barcodeResult.barcodeItems.distinctBy { barcodeItem ->
                        getUniqueBarcodeUUID(barcodeItem)
                    }
                }
            }

        // Frames are skipped until currentFrameSize is known.
        if (barcodes.isNotEmpty() && currentFrameSize != null) {
            // flatMap runs processBarcodeItem in item order, and each call sees uuids added to
            // barcodesInTheList by earlier items of the same frame.
            val actions = barcodes.flatMap { processBarcodeItem(it) }
            if (actions.isNotEmpty()) {
                // Plays one bleep per frame that produced any action, however many codes were
                // added.
                playBleepSound()
            }

            // The actions are emitted in parallel async calls, and awaitAll makes this function
            // wait for all of them.
            actions
                .map { action -> viewModelScope.async { barcodeActions.emit(action) } }
                .awaitAll()
        }
    }

    init {
        setupBeeper(
            configuration.sound,
            configuration.vibration.enabled,
        )
        // Detector config and filters are set before the result handler is registered, so early
        // frames already use them.
        setUpAutoCancelTimeout()

        detector.setConfig(configuration.recognizerConfiguration.toSdk())
        val extensionsFilter: BarcodeFilter? =
            when (configuration.recognizerConfiguration.barcodesExtensionFilter) {
                BarcodesExtensionFilter.ONLY_WITH_EXTENSIONS -> BarcodeExtensionsFilter()
                BarcodesExtensionFilter.ONLY_WITHOUT_EXTENSIONS -> BarcodeEanUpcNoExtensionsFilter()
                else -> null
            }
        // With no extension option set, this clears the filter to null, unless the regex branch
        // below sets one.
        frameHandler.setFilter(extensionsFilter)
        // A non-blank regex leads to a second setFilter call, made after the extension filter
        // choice, which it keeps: a barcode must pass both.
        configuration.recognizerConfiguration.barcodesRegexFilter.takeIf { it.isNotBlank() }?.let { patternNotEmpty ->
            frameHandler.setFilter(bothFilters(extensionsFilter, BarcodeRegexFilter(patternNotEmpty)))
        }
        // Applies defaultDetectionIntervalMs to the frame handler.
        frameHandler.setDebounceInterval(defaultDetectionIntervalMs)

        frameHandler.addResultHandler(resultHandler)
        viewModelScope.launch {
            // Keeps the frame handler's enabled state in step with frameHandlerEnabled for as long
            // as viewModelScope lives.
            frameHandlerEnabled.collect {
                frameHandler.setEnabled(it)
            }
        }

        setInitialScanDelay()
    }

    /**
     * A code is highlighted on the overlay only if its uuid is on the list.
     */
    override fun shouldHighlight(barcodeItem: BarcodeItem): Boolean {
        return getUniqueBarcodeUUID(barcodeItem) in barcodesInTheList.value
    }

    override fun onArBarcodeItemClick(barcodeItem: BarcodeItem) {
        viewModelScope.launch { actions.emit(BarcodeArClicked(barcodeItem)) }
    }

    /**
     * In COUNTING mode with the AR overlay visible the initial count is 0; every other case starts
     * at 1.
     */
    override val initialCount: Int
        get() = when (useCase.mode) {
            MultipleBarcodesScanningMode.COUNTING -> if (useCase.arOverlay.visible) 0 else 1
            MultipleBarcodesScanningMode.UNIQUE -> 1
        }

    override suspend fun processAction(action: UiAction) {
        when (action) {
            is BarcodeSubmit -> {
                // Reads barcodes.value, the joined list, rather than the raw uuid set.
                if (barcodes.value.isEmpty() && !useCase.allowEmptySubmission) {
                    return
                }
                val result = BarcodeScannerResult(
                    items = barcodes.value.mapNotNull {
                        it.barcodeItem?.toV2(it.count)
                    }
                )
                resultFlow.emit(Result.Success(result))
            }

            is BarcodeEditCount -> {
                val uuid = action.uuid
                val barcodeData = scannedBarcodes.value[uuid]
                if (barcodeData != null) {
                    // In UNIQUE mode nothing happens, so every unique entry keeps its count.
                    when (useCase.mode) {
                        MultipleBarcodesScanningMode.UNIQUE -> {}
                        MultipleBarcodesScanningMode.COUNTING -> {
                            countEditDialog.value = ManualEditDialogData(
                                uuid = uuid,
                                count = barcodeData.count,
                            )
                        }
                    }
                }
            }

            is BarcodeSetCount -> {
                // If the entry was deleted while the dialog was open, nothing is emitted and the
                // dialog stays open.
                if (scannedBarcodes.value[action.uuid] != null) {
                    barcodeActions.emit(BarcodeAction.SetCount(
                        uuid = action.uuid,
                        count = action.count,
                    ))
                    // Closing the dialog turns detection back on through
                    // detectionProcessingEnabled.
                    countEditDialog.value = null
                }
            }

            is BarcodeAction.CounterDown -> {
                val uuid = action.uuid
                barcodeActions.emit(BarcodeAction.CounterDown(
                    uuid = uuid,
                ))
            }

            is BarcodeAction.CounterUp -> {
                val uuid = action.uuid
                barcodeActions.emit(BarcodeAction.CounterUp(
                    uuid = uuid,
                ))
            }

            is BarcodeDeleteItem -> {
                barcodeActions.emit(BarcodeAction.DeleteBarcode(action.uuid))
            }

            is BarcodeClearAll -> {
                // The local set is cleared before ClearAll is emitted, so the joined flows show an
                // empty list right away.
                barcodesInTheList.value = setOf()

                barcodeActions.emit(
                    BarcodeAction.ClearAll
                )
            }

            is BarcodeArClicked -> {
                val uuid = getUniqueBarcodeUUID(action.barcodeItem)

                when (useCase.mode) {
                    MultipleBarcodesScanningMode.COUNTING -> proceedCountingModeArClick(uuid)

                    MultipleBarcodesScanningMode.UNIQUE -> proceedUniqueModeArClick(uuid)
                }
            }

            is BarcodeRetryMapping -> {
                showErrorDialog.value = false
                onRetryErrorClicked()
            }

            is BarcodeCancelCounter -> {
                countEditDialog.value = null
            }

            is BarcodeCancelError -> {
                showErrorDialog.value = false
                // Deletes every entry flagged as an error in scannedBarcodes, whether it is listed
                // or not.
                val errorItems = scannedBarcodes.value.filter { it.value.isError }.keys

                errorItems.forEach {
                    barcodeActions.emit(BarcodeAction.DeleteBarcode(it))
                }
            }

            else -> Unit
        }

        // Runs after any BarcodeSubmit, including one that returned early because the list was
        // empty and empty submission is not allowed.
        if (action is BarcodeSubmit) {
            if (enableContinuousScanning) {
                setInitialScanDelay()
                // With continuous scanning, the list, the detected data and the mapping state are
                // cleared for the next batch, and the initial scan delay applies again.
                barcodesInTheList.value = setOf()

                resetDetectedBarcodes()
                resetMapping()
            }
        }
    }

    override suspend fun onBarcodeDataError(uuid: String) {
        // Mapping errors for unlisted codes, such as ones only shown by the overlay, do not open
        // the dialog.
        if (barcodesInTheList.value.contains(uuid)) {
            showErrorDialog.value = true
        }
    }

    override suspend fun onDeleteBarcode(uuid: String) {
        barcodesInTheList.value = barcodesInTheList.value - uuid
    }

    private suspend fun processBarcodeItem(barcodeItem: BarcodeItem): List<BarcodeAction> {
        val uuid = getUniqueBarcodeUUID(barcodeItem)

        // A uuid already listed but with no data yet yields no action.
        return if (barcodesInTheList.value.contains(uuid)) {
            // barcode already in the list
            val barcodeData = scannedBarcodes.value[uuid] ?: return emptyList()
            when (useCase.mode) {
                MultipleBarcodesScanningMode.COUNTING -> addCountedBarcode(uuid, barcodeData)
                MultipleBarcodesScanningMode.UNIQUE -> emptyList()
            }
        } else {
            addNewBarcode(uuid, barcodeItem)
        }
    }

    private suspend fun addCountedBarcode(uuid: String, barcodeData: BarcodeFormattedData): List<BarcodeAction> {
        val oldTimestamp = barcodeData.timestamp

        // Example: with countingRepeatDelay 1000, a code last stamped at 5000 and seen again at
        // 5400 gives 400 < 1000, so it is ignored; seen again at 6200, the gap is 1200, so it
        // counts. A null timestamp always counts.
        return if (oldTimestamp != null && nanoTimeMillis() - oldTimestamp < useCase.countingRepeatDelay) {
            emptyList()
        } else {
            listOf(
                BarcodeAction.UpdateTimestamp(uuid = uuid),
                BarcodeAction.CounterUp(uuid = uuid)
            )
        }
    }

    private suspend fun addNewBarcode(uuid: String, barcodeItem: BarcodeItem): List<BarcodeAction> {
        // Added before any action is emitted, so a second copy in the same frame takes the
        // already-listed path, where it adds a count only if scannedBarcodes already holds data
        // for that code.
        barcodesInTheList.value += uuid

        // The code was scanned before but is not listed, for example after deletion or when it was
        // only seen by the overlay, so its existing entry is reused and reset to count 1.
        return if (scannedBarcodes.value[uuid] != null) {
            listOf(
                BarcodeAction.UpdateTimestamp(uuid = uuid),
                BarcodeAction.SetCount(
                    uuid = uuid,
                    count = 1,
                )
            )
        } else {
            listOf(
                BarcodeAction.AddBarcode(
                    barcodeItem = barcodeItem,
                    count = 1,
                    withTimeStamp = true,
                )
            )
        }
    }

    /**
     * Each tap counts up, even on an already listed entry; entries flagged as errors open the
     * error dialog instead.
     */
    private suspend fun proceedCountingModeArClick(uuid: String) {
        val barcodeData = scannedBarcodes.value[uuid] ?: return
        if (barcodeData.isError) {
            showErrorDialog.value = true
            return
        }

        barcodeActions.emit(
            BarcodeAction.CounterUp(uuid = uuid)
        )
        barcodeActions.emit(
            BarcodeAction.UpdateTimestamp(uuid = uuid)
        )
        // The code is listed after its count and timestamp actions have been emitted.
        barcodesInTheList.value = barcodesInTheList.value + uuid

        playBleepSound()
    }

    /**
     * A tap toggles the entry: a listed code is removed from the list only, and its
     * scannedBarcodes data is kept.
     */
    private suspend fun proceedUniqueModeArClick(uuid: String) {
        if (barcodesInTheList.value.contains(uuid)) {
            barcodesInTheList.value = barcodesInTheList.value - uuid
        } else {
            // Taps on codes with no data yet are ignored.
            val barcodeData = scannedBarcodes.value[uuid] ?: return

            if (!barcodeData.isError) {
                barcodesInTheList.value = barcodesInTheList.value + uuid

                playBleepSound()
            } else {
                showErrorDialog.value = true
            }
        }
    }

    /**
     * Like the other on* handlers, this emits into actions, and the work is done in processAction.
     */
    fun onItemDelete(uuid: String) {
        viewModelScope.launch {
            actions.emit(BarcodeDeleteItem(uuid))
        }
    }

    fun onCounterManual(uuid: String) {
        viewModelScope.launch {
            actions.emit(BarcodeEditCount(uuid))
        }
    }

    fun onCounterPlus(uuid: String) {
        viewModelScope.launch {
            actions.emit(BarcodeAction.CounterUp(uuid))
        }
    }

    fun onCounterMinus(uuid: String) {
        viewModelScope.launch {
            actions.emit(BarcodeAction.CounterDown(uuid))
        }
    }

    fun onSubmitClick() {
        viewModelScope.launch {
            actions.emit(BarcodeSubmit)
        }
    }

    fun onSetBarcodeCounter(uuid: String, count: Int) {
        // These four handlers launch on the injected dispatcher; the others use viewModelScope's
        // default context.
        viewModelScope.launch(dispatcher) {
            actions.emit(BarcodeSetCount(uuid, count))
        }
    }

    fun onRetryErrorDialogClicked() {
        viewModelScope.launch(dispatcher) {
            actions.emit(BarcodeRetryMapping)
        }
    }

    fun onCancelErrorDialogClick() {
        viewModelScope.launch(dispatcher) {
            actions.emit(BarcodeCancelError)
        }
    }

    fun onCancelBarcodeCounter() {
        viewModelScope.launch(dispatcher) {
            actions.emit(BarcodeCancelCounter)
        }
    }

    fun onClearClick() {
        viewModelScope.launch {
            actions.emit(BarcodeClearAll)
        }
    }

    /**
     * Returns the same flow as the showErrorDialog property.
     */
    fun getShowErrorDialog() = showErrorDialog

    fun getShowCountEditDialog() = showCountEditDialog

    fun getCountEditDialog() = countEditDialog
}
