/*
 * Counts scanned barcodes against a preset list of expected barcodes and gathers them for
 * submission. The init block registers each entry of useCase.expectedBarcodes, and
 * onRegisterExpectedBarcode stores each one in the shared scannedBarcodes map with a count of
 * zero. Camera frames arrive through resultHandler and go to processBarcodeResult, which turns
 * each known barcode into counter, image and timestamp actions on barcodeActions. UI callbacks
 * instead emit private UiActions, which processAction handles. The barcodes, count, requestedCount
 * and submitButtonEnabled flows are all derived from scannedBarcodes, and the dialog flow both
 * shows alerts and pauses detection while a dialog is open.
 */
package io.gallero.sdk.ui_v2.barcode.common

import android.util.Log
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
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeNativeConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerResult
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodesExtensionFilter
import io.gallero.sdk.ui_v2.barcode.configuration.ExpectedBarcode
import io.gallero.sdk.ui_v2.barcode.configuration.FindAndPickScanningMode
import io.gallero.sdk.ui_v2.common.utils.nanoTimeMillis
import io.gallero.sdk.ui_v2.common.viewmodel.Result
import io.gallero.sdk.ui_v2.common.viewmodel.UiAction
import io.gallero.sdk.util.snap.SoundController
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

class FindAndPickUseCaseViewModel(
    override val configuration: BarcodeScannerConfiguration,
    nativeConfiguration: BarcodeNativeConfiguration,
    detector: GalleroBarcodeDetector,
    dispatcher: CoroutineContext,
    flashAvailable: Boolean,
    beeper: SoundController,
) : BaseBarcodeViewModel(configuration.cameraConfiguration, nativeConfiguration, dispatcher, flashAvailable, beeper) {

    companion object {
        // Minimum delay between detections
        private const val defaultDetectionIntervalMs = 10L
    }

    /**
     * The cast throws if the configuration's use case is not a FindAndPickScanningMode, so the
     * constructor accepts only that mode.
     */
    private val useCase = configuration.useCase as FindAndPickScanningMode
    /**
     * The filters, debounce interval and resultHandler are attached to this handler in init; it is
     * enabled and disabled by following frameHandlerEnabled.
     */
    override val frameHandler = BarcodeDetectorFrameHandler(detector)
    /**
     * Set from useCase.arOverlay in init. When the overlay is visible but automatic selection is
     * off, processBarcodeResult counts nothing and counting happens only through AR clicks.
     */
    private val arOverlayEnabled: Boolean
    private val arOverlayAutoSelectionEnabled: Boolean

    /**
     * Read synchronously by resultHandler on every frame, so it must be a StateFlow with an
     * up-to-date value. It starts false until combine emits.
     */
    private var detectionProcessingEnabled: StateFlow<Boolean>
    private val resultHandler: BarcodeDetectorFrameHandler.ResultHandler

    /**
     * None means no dialog is open; showDialog and the detection gate both compare against it.
     */
    sealed class FindAndPickDialog
    object None : FindAndPickDialog()
    object FindAndPickDialogConfirmation : FindAndPickDialog()
    object FindAndPickDialogPartial : FindAndPickDialog()
    /**
     * Carries the item's uuid with its current and expected counts for the manual count editor.
     */
    class FindAndPickDialogEditCount(val data: ManualEditDialogData) : FindAndPickDialog()

    /** Dialogs */
    val dialog = MutableStateFlow<FindAndPickDialog>(None)

    /** Set to true, if need to show alerts */
    val showDialog: StateFlow<Boolean> = dialog.map { it != None }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The list of all scanned barcodes. Updated on every detected barcode */
    val barcodes: StateFlow<List<BarcodeFormattedData>>

    /** Total count of scanned items */
    val count: StateFlow<Int>

    /** Total requested count */
    val requestedCount: StateFlow<Int>

    /** Activate or deactivate submit button */
    val submitButtonEnabled: StateFlow<Boolean>

    /**
     * These actions are private to this class and are produced only by its public callbacks before
     * being handled in processAction.
     */
    private object BarcodeReset : UiAction
    private object BarcodeCancelConfirmation : UiAction
    private object BarcodeCancelCounter : UiAction
    private class BarcodeEditCount(val uuid: String) : UiAction
    private class BarcodeSetCount(val uuid: String, val count: Int) : UiAction
    private class BarcodeDeleteItem(val uuid: String) : UiAction

    /**
     * Detected barcodes are keyed by their raw text and expected ones by barcodeValue, so a
     * detection matches an expected entry only when the two strings are equal.
     */
    private fun getUuid(barcodeItem: BarcodeItem) = barcodeItem.text
    private fun getUuid(expectedBarcode: ExpectedBarcode) = expectedBarcode.barcodeValue

    init {
        barcodes = scannedBarcodes.map { map -> map.values.toList() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

        // Sums the counts over every entry, including unknown barcodes added elsewhere, whose
        // expectedCount is zero.
        count = barcodes.map { list -> list.sumOf { it.count } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

        requestedCount = barcodes.map { list -> list.sumOf { it.expectedCount } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

        // Example: with 2 of 5 items scanned, the button is enabled only when allowPartialScan is
        // set. When requestedCount is 0, the comparison 0 >= 0 enables it even with nothing
        // scanned.
        submitButtonEnabled = combine(count, requestedCount) { count, requestedCount ->
            (count > 0 && useCase.allowPartialScan) || count >= requestedCount
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        this.arOverlayEnabled = useCase.arOverlay.visible
        this.arOverlayAutoSelectionEnabled = useCase.arOverlay.automaticSelectionEnabled

        // Detection runs only while permission is granted, the camera is not hovered and no dialog
        // is open, so an open dialog freezes counting.
        detectionProcessingEnabled = combine(
            permissionEnabled, cameraHovered, dialog
        ) {
            permissionEnabled, cameraHovered, dialog ->
                permissionEnabled && !cameraHovered && dialog == None
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        this.resultHandler = BarcodeDetectorFrameHandler.ResultHandler { result ->
            if (result is FrameHandlerResult.Success<BarcodeScanningResult>) {
                // Frames with a null result or no barcode items are dropped before processing.
                if (detectionProcessingEnabled.value && result.value?.barcodeItems?.isNotEmpty() ?: false) {
                    processBarcodeResult(result)
                }
            } else if (result is FrameHandlerResult.Failure) {
                viewModelScope.launch {
                    emitLicenseInvalid()
                }
            }
            false
        }

        // Do all async initialisation work on start
        viewModelScope.launch {
            useCase.expectedBarcodes.map {
                async { registerExpectedBarcode(it) }
            }.awaitAll()
        }
        // Do other synchronous initialisation work here

        setupBeeper(configuration.sound, configuration.vibration.enabled)
        this.setUpAutoCancelTimeout()

        // Setup Barcode detection
        detector.setConfig(configuration.recognizerConfiguration.toSdk())

        // Any other filter value means no extension filter, and the handler receives null.
        val extensionsFilter: BarcodeFilter? = when (configuration.recognizerConfiguration.barcodesExtensionFilter) {
            BarcodesExtensionFilter.ONLY_WITHOUT_EXTENSIONS -> BarcodeEanUpcNoExtensionsFilter()
            BarcodesExtensionFilter.ONLY_WITH_EXTENSIONS -> BarcodeExtensionsFilter()
            else -> null
        }
        frameHandler.setFilter(extensionsFilter)

        // A non-blank regex is passed in a second setFilter call, made after the extension filter,
        // which it keeps: a barcode must pass both.
        configuration.recognizerConfiguration.barcodesRegexFilter.let {
            if (it.isNotBlank()) {
                frameHandler.setFilter(bothFilters(extensionsFilter, BarcodeRegexFilter(it)))
            }
        }
        // Frames closer together than 10 ms are debounced by the handler.
        this.frameHandler.setDebounceInterval(defaultDetectionIntervalMs)

        frameHandler.addResultHandler(resultHandler)

        // Forwards every change of frameHandlerEnabled to the frame handler for as long as
        // viewModelScope lives.
        frameHandlerEnabled.onEach { frameHandler.setEnabled(it) }.launchIn(viewModelScope)

        setInitialScanDelay()
    }

    /**
     * Handles a tap on an AR overlay item. It returns without counting for an unknown uuid, an
     * error entry, or an entry already at its expected count (an expectedCount of 0 always counts
     * as full here). It also returns whenever automatic selection is enabled, so taps count only
     * in manual-selection mode. A counted tap bumps the counter, refreshes the image and
     * timestamp, and bleeps.
     */
    private suspend fun proceedArClick(uuid: String, barcodeItem: BarcodeItem) {
        val itemData = scannedBarcodes.value[uuid]

        // Check if automatic selection is disabled and the item data is valid
        if (itemData == null
            || itemData.isError
            || itemData.count >= itemData.expectedCount
            || useCase.arOverlay.automaticSelectionEnabled
        ) {
            return
        }

        // Update the counter
        barcodeActions.emit(BarcodeAction.CounterUp(uuid))

        // Update the image if available
        barcodeItem.image?.let { image ->
            barcodeActions.emit(BarcodeAction.UpdateImage(uuid, image))
        }

        barcodeActions.emit(BarcodeAction.UpdateTimestamp(uuid))
        playBleepSound()
    }

    /**
     * Builds, but does not emit, the actions for one detected barcode. Barcodes absent from
     * scannedBarcodes yield an empty list, so only registered entries are ever counted by
     * detection.
     */
    private fun processBarcodeItem(barcodeItem: BarcodeItem): List<BarcodeAction> {
        val uuid = getUuid(barcodeItem)
        var itemData = scannedBarcodes.value[getUuid(barcodeItem)]
        val barcodeActions = mutableListOf<BarcodeAction>()

        // Check if the barcode is from the expected list
        if (itemData != null) {

            // Check if the delay between counting is sufficient
            val lastTimestamp = itemData.timestamp
            // Example: with countingRepeatDelay 1000 and the last count 400 ms ago, 400 < 1000, so
            // this detection is ignored and holding the camera on a code counts it once per delay.
            if (lastTimestamp != null && (nanoTimeMillis() - lastTimestamp < useCase.countingRepeatDelay)) {
                return emptyList()
            }

            // Check if the requested amount of barcode has been set
            if (itemData.expectedCount > 0 && itemData.count >= itemData.expectedCount) {
                return emptyList()
            }

            barcodeActions.add(BarcodeAction.CounterUp(uuid))

            // Update the image if available
            barcodeItem.image?.let { image ->
                barcodeActions.add(BarcodeAction.UpdateImage(uuid, image))
            }

            barcodeActions.add(BarcodeAction.UpdateTimestamp(uuid))
        }

        return barcodeActions
    }

    /**
     * runBlocking holds the frame handler's calling thread until every action has been emitted, so
     * the next result is not handled before this one's counters are updated.
     */
    private fun processBarcodeResult(result: FrameHandlerResult.Success<BarcodeScanningResult>) {
        runBlocking {
            if (arOverlayEnabled && !arOverlayAutoSelectionEnabled) {
                return@runBlocking
            }

            val barcodeResult = result.value ?: return@runBlocking

            // Early return if no barcodes detected or frame size unavailable
            if (barcodeResult.barcodeItems.isEmpty() || currentFrameSize == null) {
                return@runBlocking
            }

            // Process unique barcodes and collect actions
            val uniqueBarcodes = barcodeResult.barcodeItems
                .distinctBy { getUuid(it) }

            val actions = uniqueBarcodes.map { barcode ->
                Log.d("FindAndPickUseCase", "Barcode detected: ${barcode.text}")
                processBarcodeItem(barcode)
            }.flatten()

            // The bleep plays once per frame, however many barcodes were counted in it.
            if (actions.isNotEmpty()) {
                playBleepSound()
            }

            // Execute actions in parallel
            actions.map { action ->
                async { emitBarcodeAction(action) }
            }.awaitAll()
        }
    }

    override fun getUniqueBarcodeUUID(item: BarcodeItem) = getUuid(item)

    /**
     * Known entries are returned as copies whose canReset is true only at count 0 with automatic
     * selection off. Unknown barcodes get a placeholder titled with their text and with zero
     * counts.
     */
    override fun getFormattedData(barcodeItem: BarcodeItem): BarcodeFormattedData {
        // Check if the barcode is from the expected list
        var itemData = scannedBarcodes.value[getUniqueBarcodeUUID(barcodeItem)]?.let {
            it.copy(canReset = it.count <= 0 && !useCase.arOverlay.automaticSelectionEnabled)
        }

        // if the scanned barcode wasn't found -> show it's value as title
        if (itemData == null) {
            itemData = BarcodeFormattedData(
                barcodeItem = barcodeItem,
                uuid = getUuid(barcodeItem),
                title = barcodeItem.text,
                subtitle = "",
                count = 0,
                expectedCount = 0,
                canReset = false,
                isError = false
            )
        }

        return itemData
    }

    /**
     * The title falls back to barcodeValue. A second expected barcode with the same barcodeValue
     * replaces the earlier entry in the map.
     */
    override suspend fun onRegisterExpectedBarcode(expectedBarcode: ExpectedBarcode) {
        val itemData = BarcodeFormattedData(
            uuid = getUuid(expectedBarcode),
            barcodeItem = null,
            title = expectedBarcode.title ?: expectedBarcode.barcodeValue,
            barcodeImage = expectedBarcode.image,
            count = 0,
            expectedCount = expectedBarcode.count,
            canReset = false,
            subtitle = "",
            isError = false,
        )
        scannedBarcodes.value += (itemData.uuid to itemData)
    }

    override fun onArBarcodeItemClick(barcodeItem: BarcodeItem) {
        // Routed through actions, so the tap is handled by proceedArClick via processAction.
        viewModelScope.launch { actions.emit(BarcodeArClicked(barcodeItem)) }
    }

    fun onCancelBarcodeCounter() {
        // Unlike most callbacks, this one and onSetBarcodeCounter launch on the injected
        // dispatcher.
        viewModelScope.launch(dispatcher) { actions.emit(BarcodeCancelCounter) }
    }

    fun onConfirmationDiscarded() {
        viewModelScope.launch { actions.emit(BarcodeCancelConfirmation) }
    }

    fun onCounterManual(uuid: String) {
        viewModelScope.launch { actions.emit(BarcodeEditCount(uuid)) }
    }

    fun onCounterMinus(uuid: String) {
        viewModelScope.launch { actions.emit(BarcodeAction.CounterDown(uuid)) }
    }

    fun onCounterPlus(uuid: String) {
        viewModelScope.launch { actions.emit(BarcodeAction.CounterUp(uuid)) }
    }

    fun onItemReset(uuid: String) {
        viewModelScope.launch { actions.emit(BarcodeDeleteItem(uuid)) }
    }

    fun onResetClick() {
        viewModelScope.launch { actions.emit(BarcodeReset) }
    }

    fun onSetBarcodeCounter(uuid: String, count: Int) {
        viewModelScope.launch(dispatcher) { actions.emit(BarcodeSetCount(uuid, count)) }
    }

    fun onSubmitApproved() {
        viewModelScope.launch { actions.emit(BarcodeSubmit) }
    }

    /**
     * Example: items at 3/3 and 1/2 fail the all-complete check, so the partial dialog opens if it
     * is enabled; otherwise the submit happens at once. With an empty list, all() is true, so the
     * confirmation dialog opens if it is enabled.
     */
    fun onSubmitClick() {
        viewModelScope.launch {
            // The confirmation dialog appears when every item has reached its expected
            // count. Otherwise the partial dialog appears if any item falls short.
            if (useCase.confirmationAlertDialogEnabled && barcodes.value.all { it.count >= it.expectedCount }) {
                dialog.value = FindAndPickDialogConfirmation
            } else if (useCase.partialScannedAlertDialogEnabled && barcodes.value.any { it.count < it.expectedCount }) {
                dialog.value = FindAndPickDialogPartial
            } else {
                actions.emit(BarcodeSubmit)
            }
        }
    }

    override suspend fun processAction(action: UiAction) {
        when (action) {
            is BarcodeAction.CounterUp -> {
                barcodeActions.emit(BarcodeAction.CounterUp(action.uuid))
                barcodeActions.emit(BarcodeAction.UpdateTimestamp(action.uuid))
            }

            is BarcodeAction.CounterDown -> {
                // Check if we have a valid count to decrement
                val itemData = scannedBarcodes.value[action.uuid]
                // Counts never drop below zero; a minus on an unknown or empty entry is ignored.
                if (itemData == null || itemData.count <= 0) {
                    return
                }
                barcodeActions.emit(BarcodeAction.SetCount(action.uuid, itemData.count - 1))
                barcodeActions.emit(BarcodeAction.UpdateTimestamp(action.uuid))
            }

            is BarcodeSubmit -> {
                // An empty list emits no result at all.
                if (barcodes.value.isNotEmpty()) {
                    val result = BarcodeScannerResult(barcodes.value.map {
                        // Entries seen by the camera use their detected item with the current
                        // count. Entries that were only expected get an item built from the
                        // matching expected barcodeValue, falling back to the uuid, with an empty
                        // byte array.
                        it.barcodeItem?.toV2(it.count) ?: io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItem(
                            null,
                            count = it.count,
                            text = useCase.expectedBarcodes.firstOrNull { expected -> getUuid(expected) == it.uuid }?.barcodeValue
                                ?: it.uuid,
                            textWithExtension = useCase.expectedBarcodes.firstOrNull { expected -> getUuid(expected) == it.uuid }?.barcodeValue
                                ?: it.uuid,
                            ByteArray(0),
                            null
                        )
                    })

                    resultFlow.emit(Result.Success(result))

                    // In continuous mode the scan delay restarts, entries are cleared and expected
                    // barcodes are registered again, so the next round starts from zero.
                    if (enableContinuousScanning) {
                        setInitialScanDelay()
                        resetDetectedBarcodes()
                        resetMapping()
                    }
                }
            }

            is BarcodeReset -> {
                // Sets every count to zero but keeps all entries, so the expected list stays in
                // place.
                scannedBarcodes.value.values.forEach {
                    barcodeActions.emit(BarcodeAction.SetCount(it.uuid, 0))
                }
            }

            is BarcodeCancelCounter, is BarcodeCancelConfirmation -> {
                dialog.value = None
            }

            is BarcodeEditCount -> {
                val itemData = scannedBarcodes.value[action.uuid]
                if (itemData != null) {
                    // Opening this dialog also pauses detection until it is closed or a count is
                    // set.
                    dialog.value = FindAndPickDialogEditCount(
                        ManualEditDialogData(action.uuid, itemData.count, itemData.expectedCount)
                    )
                    barcodeActions.emit(BarcodeAction.UpdateTimestamp(action.uuid))
                }
            }

            is BarcodeSetCount -> {
                // Counts for unknown uuids are ignored. The value is passed on without a range
                // check, and the dialog then closes.
                val itemData = scannedBarcodes.value[action.uuid]
                if (itemData != null) {
                    barcodeActions.emit(BarcodeAction.SetCount(action.uuid, action.count))
                    dialog.value = None
                }
            }

            is BarcodeDeleteItem -> {
                // Deleting only zeroes the count; the entry itself stays in the map.
                barcodeActions.emit(BarcodeAction.SetCount(action.uuid, 0))
            }

            is BarcodeArClicked -> {
                proceedArClick(getUniqueBarcodeUUID(action.barcodeItem), action.barcodeItem)
            }

            else -> {
                // other actions are not supported
            }
        }
    }

    override fun resetDetectedBarcodes() {
        // The base class clears the detected barcodes first; the expected entries are then
        // registered again asynchronously.
        super.resetDetectedBarcodes()
        viewModelScope.launch {
            useCase.expectedBarcodes.map {
                async { registerExpectedBarcodeOnReset(it) }
            }.awaitAll()
        }
    }

    /**
     * Only registered entries with a positive count are highlighted; unknown barcodes never are.
     */
    override fun shouldHighlight(barcodeItem: BarcodeItem): Boolean {
        val existingItem = scannedBarcodes.value[getUuid(barcodeItem)]
        return existingItem != null && existingItem.count > 0
    }
}
