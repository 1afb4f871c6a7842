/*
 * Holds the shared barcode state for scanner screens, a map of detected barcodes keyed by a uuid
 * built from text and format. Every change to that map is sent as a BarcodeAction through
 * barcodeActions, and one collector started in init applies the actions one at a time. A new
 * detection goes from getFormattedData to an AddBarcode action, then to addBarcodeItem and on to
 * mapDataForBarcodeItem. That step runs the optional mapper under a 5000 ms timeout, caches the
 * answer in barcodeMappedData, tracks running jobs in barcodeMappingJobs and reports back with
 * UpdateFormattedData and the loaded or error hooks. Top-level helpers pick the barcode nearest
 * the frame centre, and the class also runs the initial-delay and auto-cancel timers, sets up and
 * releases the beeper and publishes preview frame sizes.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.ResultPoint
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItemMapper
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeMappedData
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeMappingResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import androidx.lifecycle.viewModelScope
import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.ui_v2.barcode.common.mappers.getName
import io.gallero.sdk.ui_v2.barcode.common.mappers.toV2
import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeInfoMapping
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeNativeConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerResult
import io.gallero.sdk.ui_v2.barcode.configuration.ExpectedBarcode
import io.gallero.sdk.ui_v2.common.CameraConfiguration
import io.gallero.sdk.ui_v2.common.Sound
import io.gallero.sdk.ui_v2.common.SoundType
import io.gallero.sdk.ui_v2.common.camera.GalleroComposeCameraViewModel
import io.gallero.sdk.ui_v2.common.utils.nanoTimeMillis
import io.gallero.sdk.ui_v2.common.viewmodel.Result
import io.gallero.sdk.ui_v2.common.viewmodel.ScanningError
import io.gallero.sdk.util.snap.SoundController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext

/**
 * Measures from the mean of the item's result points to half the finder rect's width and height,
 * or to half the frame's size when there is no finder rect. Example: a 1280x720 frame without a
 * finder and points (600,300) and (700,400) give (650,350) against (640,360), a distance of about
 * 14.1.
 */
internal fun averagePointDistanceToFrameCenter(
    item: BarcodeItem,
    frame: FrameHandler.Frame,
): Float {
    val centerOfPoints = getCenterOfPoints(item.resultPoints)
    val frameCenter = frame.finderRect?.let {
        ResultPoint(it.width() / 2f, it.height() / 2f)
    } ?: ResultPoint(frame.width / 2f, frame.height / 2f)
    return ResultPoint.distanceBetween(centerOfPoints, frameCenter)
}

/**
 * An empty array yields NaN coordinates, since the float sums are divided by a size of zero.
 */
private fun getCenterOfPoints(points: Array<ResultPoint>): ResultPoint {
    var sumX = 0.0f
    var sumY = 0.0f
    for (point in points) {
        sumX += point.x
        sumY += point.y
    }
    return ResultPoint(sumX / points.size, sumY / points.size)
}

/**
 * Returns null for an empty list; on equal distances minByOrNull keeps the first item.
 */
internal fun List<BarcodeItem>.getFocusedBarcode(frame: FrameHandler.Frame): BarcodeItem? {
    return minByOrNull { averagePointDistanceToFrameCenter(it, frame) }
}

/**
 * Turns the mapper's callback into a suspend call: onResult resumes with the data, and onError
 * throws an IllegalStateException that mapDataForBarcodeItem catches as a mapping failure.
 */
internal suspend fun loadData(
    delegate: BarcodeItemMapper,
    item: io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItem,
): BarcodeMappedData = suspendCancellableCoroutine {
    delegate.mapBarcodeItem(
        item,
        object : BarcodeMappingResult {
            override fun onError() {
                it.resumeWithException(IllegalStateException("Mapping failed"))
            }

            override fun onResult(data: BarcodeMappedData) {
                it.resume(data)
            }
        },
    )
}

/*
 * Abstract base ViewModel class for barcode scanning.
 * It handles list of barcodes scanned, their counting, highlighting, optional mapping, and calls to beeping
 */

abstract class BaseBarcodeViewModel(
    cameraConfiguration: CameraConfiguration,
    val nativeConfiguration: BarcodeNativeConfiguration,
    internal val dispatcher: CoroutineContext,
    flashAvailable: Boolean,
    private val beeper: SoundController,
) : GalleroComposeCameraViewModel(
    initialCameraModule = cameraConfiguration.cameraModule,
    initialZoomSteps = cameraConfiguration.zoomSteps,
    defaultZoomFactor = cameraConfiguration.defaultZoomFactor,
    initialFlashEnabled = cameraConfiguration.flashEnabled,
    initialMinFocusDistanceLock = cameraConfiguration.minFocusDistanceLock,
    initialTouchToFocusEnabled = cameraConfiguration.touchToFocusEnabled,
    initialPinchToZoomEnabled = cameraConfiguration.pinchToZoomEnabled,
    initialOrientationLockMode = cameraConfiguration.orientationLockMode,
    initialCameraPreviewMode = cameraConfiguration.cameraPreviewMode,
    flashAvailable = flashAvailable
) {
    /**
     * Its timeouts drive setInitialScanDelay and setUpAutoCancelTimeout.
     */
    abstract val configuration : BarcodeScannerConfiguration

    /**
     * Has no replay, so a result emitted while nothing collects is lost.
     */
    val resultFlow = MutableSharedFlow<Result<BarcodeScannerResult, ScanningError>>()

    /** Actions allow to alter the state of the scannedBarcodes **/
    internal val barcodeActions = MutableSharedFlow<BarcodeAction>()

    /** Emits updates of the preview frame size **/
    val frameSizeFlow = MutableSharedFlow<FrameHandler.Frame>(replay = 1)

    /**
     * Last frame seen by screenSizeFrameHandler, stored without its pixel data.
     */
    internal var currentFrameSize: FrameHandler.Frame? = null

    /**
     * Non-null while a bleep is playing, so playBleepSound can skip overlapping calls.
     */
    var beepJob: Job? = null

    // Enabled once the initial scan delay has passed.
    protected val frameHandlerEnabled = MutableStateFlow<Boolean>(false)

    // Scanned barcodes - the main state of the viewModel that is updated through barcodeActions
    internal var scannedBarcodes = MutableStateFlow<Map<String, BarcodeFormattedData>>(emptyMap())

    /** Running mapping jobs and already mapped data, keyed by barcode UUID **/
    internal var barcodeMappingJobs = MutableStateFlow<Map<String, Job>>(emptyMap())
    /**
     * Never cleared on delete, so a barcode removed and scanned again reuses its cached data
     * without calling the mapper; only resetMapping empties it.
     */
    internal val barcodeMappedData: MutableMap<String, BarcodeMappedData> = mutableMapOf()
    protected open val barcodeItemMapper: BarcodeItemMapper? = null
    protected val enableContinuousScanning = nativeConfiguration.enableContinuousScanning

    /**
     * A single collector applies the actions in emission order, and each branch replaces the whole
     * map, so state flow collectors always see a complete snapshot.
     */
    init {
        beeper.setUp()
        barcodeActions
            .onEach { action ->
                when (action) {
                    is BarcodeAction.AddBarcode -> addBarcodeItem(action)
                    is BarcodeAction.CounterDown -> {
                        scannedBarcodes.value[action.uuid]?.let { data ->
                            if (data.count <= 1) {
                                // A count of 1 or less is removed instead of going down to zero,
                                // the same way DeleteBarcode removes it.
                                deleteBarcode(action.uuid)
                            } else {
                                // Example: a count of 3 becomes 2, while a count of 1 goes through
                                // deleteBarcode instead.
                                scannedBarcodes.value = scannedBarcodes.value.plus(action.uuid to data.copy(count = data.count - 1))
                            }
                        }
                    }
                    is BarcodeAction.CounterUp -> {
                        // Actions for a uuid that is no longer in the map are ignored here and in
                        // the update branches below.
                        scannedBarcodes.value[action.uuid]?.let { data ->
                            scannedBarcodes.value = scannedBarcodes.value.plus(action.uuid to data.copy(count = data.count + 1))
                        }
                    }
                    is BarcodeAction.UpdateFormattedData -> {
                        scannedBarcodes.value[action.uuid]?.let {
                            // Because of the presence check, mapping results that arrive after a
                            // barcode was deleted are dropped.
                            scannedBarcodes.value = scannedBarcodes.value.plus(action.uuid to action.data)
                        }
                    }
                    is BarcodeAction.DeleteBarcode -> deleteBarcode(action.uuid)
                    is BarcodeAction.ClearAll -> {
                        // Unlike DeleteBarcode, this skips onDeleteBarcode and leaves mapping jobs
                        // and cached data untouched.
                        scannedBarcodes.value = emptyMap()
                    }
                    is BarcodeAction.UpdateTimestamp -> {
                        scannedBarcodes.value[action.uuid]?.let { data ->
                            scannedBarcodes.value = scannedBarcodes.value.plus(action.uuid to data.copy(timestamp = nanoTimeMillis()))
                        }
                    }
                    is BarcodeAction.UpdateImage -> {
                        scannedBarcodes.value[action.uuid]?.let { data ->
                            scannedBarcodes.value = scannedBarcodes.value.plus(action.uuid to data.copy(barcodeImageBitmap = action.image))
                        }
                    }
                    is BarcodeAction.SetCount -> {
                        scannedBarcodes.value[action.uuid]?.let { data ->
                            scannedBarcodes.value = scannedBarcodes.value.plus(action.uuid to data.copy(count = action.count))
                        }
                    }
                    is BarcodeAction.RegisterExpectedBarcode -> {
                        onRegisterExpectedBarcode(action.barcodeItem)
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Removes a barcode from the scanned barcodes, for DeleteBarcode and for a CounterDown at 1.
     */
    private suspend fun deleteBarcode(uuid: String) {
        scannedBarcodes.value = scannedBarcodes.value.minus(uuid)
        onDeleteBarcode(uuid)
    }

    /**
     * Called when an expected barcode is registered
     */
    protected open suspend fun onRegisterExpectedBarcode(expectedBarcode: ExpectedBarcode) {}
    /**
     * Called after a barcode was removed from the scanned barcodes
     */
    protected open suspend fun onDeleteBarcode(uuid: String) {}

    /**
     * An uuid function that defines if two BarcodeItems represent one barcode.
     */
    protected open fun getUniqueBarcodeUUID(item: BarcodeItem): String {
        // Two detections with the same text and format are treated as one barcode, for example
        // text ABC with a format named F gives "ABC_F".
        return "${item.text}_${item.barcodeFormat.name}"
    }

    /**
     * Returns formatted data for BarcodeItem, or starts scanning new barcode
     * if formatted data does not exist
     */
    internal open fun getFormattedData(barcodeItem: BarcodeItem): BarcodeFormattedData {
        // Returns fresh data right away while registration happens later on the collector.
        // Repeated calls before it runs emit several AddBarcode actions, but addBarcodeItem keeps
        // only the first.
        var data = scannedBarcodes.value.get(getUniqueBarcodeUUID(barcodeItem))
        if (data == null) {
            // Barcode is not scanned yet, so return a new scanning data
            data = getNewBarcodeData(barcodeItem)
            viewModelScope.launch(dispatcher) {
                // Register the barcode
                barcodeActions.emit(BarcodeAction.AddBarcode(barcodeItem, initialCount, false))
            }
        }
        return data
    }

    protected open val initialCount: Int
        get() = 1

    /**
     * barcodeImage is a fixed placeholder until mapping replaces it, and the count starts at
     * initialCount.
     */
    internal fun getNewBarcodeData(barcodeItem: BarcodeItem): BarcodeFormattedData {
        val uniqueBarcodeUUID = getUniqueBarcodeUUID(barcodeItem)
        return BarcodeFormattedData(
            uuid = uniqueBarcodeUUID,
            title = barcodeItem.text,
            subtitle = barcodeItem.barcodeFormat.toV2().getName(),
            barcodeImage = "BARCODE_IMAGE",
            barcodeImageBitmap = barcodeItem.image,
            count = initialCount,
            isLoading = isLoadingDefault(),
            barcodeItem = barcodeItem
        )
    }

    private fun isLoadingDefault(): Boolean {
        // Items start in the loading state only when barcodeItemMapper is set.
        return barcodeItemMapper != null
    }

    open fun shouldHighlight(barcodeItem: BarcodeItem): Boolean {
        return false
    }

    /**
     * Called on AR overlay item click.
     */
    abstract fun onArBarcodeItemClick(barcodeItem: BarcodeItem)

    /**
     * Failed entries have already left barcodeMappingJobs and have no cached data, so each one
     * gets a fresh mapping job.
     */
    open suspend fun onRetryErrorClicked() {
        scannedBarcodes.value.filterValues { it.isError }.values.forEach {
            it.barcodeItem?.let { item -> mapDataForBarcodeItem(item) }
        }
    }

    protected open suspend fun onBarcodeDataLoaded(uuid: String) {
    }

    protected open suspend fun onBarcodeDataError(uuid: String) {
    }

    /**
     * Runs at most one job per uuid. With no mapper, the barcode counts as loaded at once.
     */
    fun mapDataForBarcodeItem(barcodeItem: BarcodeItem) {
        val uuid = getUniqueBarcodeUUID(barcodeItem)
        barcodeInfoMapping?.barcodeItemMapper?.let { mapper ->
            if (!barcodeMappingJobs.value.contains(uuid)) {
                val job = viewModelScope.launch(dispatcher) {
                    try {

                        // A cache hit skips both the loading update and the mapper. A null from
                        // withTimeoutOrNull after 5000 ms becomes an IllegalStateException through
                        // error(), handled like a mapper failure.
                        val data = barcodeMappedData[uuid] ?: withTimeoutOrNull(mappingTimeout) {
                            withContext(dispatcher) {
                                scannedBarcodes.value[uuid]?.let {
                                    // Marks the row as loading and clears any earlier error before
                                    // the mapper is called.
                                    barcodeActions.emit(BarcodeAction.UpdateFormattedData(uuid, it.copy(isLoading = true, isError = false)))
                                }
                                val barcodeInfoDialogModel = loadData(mapper, barcodeItem.toV2(1))
                                barcodeMappedData[uuid] = barcodeInfoDialogModel
                                barcodeInfoDialogModel
                            }
                        } ?: error("Mapping timeout")

                        // The uuid is removed from the job map before the UI update, so a later
                        // retry can start a new job.
                        barcodeMappingJobs.value = barcodeMappingJobs.value.minus(uuid)

                        // update counter list
                        val currentData = scannedBarcodes.value[uuid] ?: return@launch
                        barcodeActions.emit(
                            BarcodeAction.UpdateFormattedData(
                                uuid,
                                currentData.copy(
                                    title = data.title,
                                    subtitle = data.subtitle,
                                    barcodeImage = data.barcodeImage,
                                    isLoading = false,
                                    isError = false,
                                )
                            )
                        )

                        onBarcodeDataLoaded(uuid)
                    } catch (e: IllegalStateException) {

                        // On mapper failure or timeout the row shows an error and stays retryable
                        // through onRetryErrorClicked.
                        barcodeMappingJobs.value = barcodeMappingJobs.value.minus(uuid)
                        val currentData = scannedBarcodes.value[uuid] ?: return@launch
                        barcodeActions.emit(
                            BarcodeAction.UpdateFormattedData(
                                uuid,
                                currentData.copy(
                                    isLoading = false,
                                    isError = true
                                )
                            )
                        )

                        onBarcodeDataError(uuid)
                    }
                }
                // Registered only after launch returns, and the job itself removes this entry when
                // it finishes.
                barcodeMappingJobs.value = barcodeMappingJobs.value.plus(uuid to job)
            }
        } ?: run {
            // No mapping provided: report the data as loaded right away
            viewModelScope.launch {
                onBarcodeDataLoaded(uuid)
            }
        }
    }


    /**
     * A request that arrives while a bleep is still playing is dropped, not queued.
     */
    protected suspend fun playBleepSound() {
        if (beepJob?.isActive == true) return
        beepJob = viewModelScope.launch(dispatcher) {
            beeper.playBleepSound()
            beepJob = null
        }
    }

    /**
     * Only the detected list is cleared; running mapping jobs and the cache need resetMapping.
     */
    protected open fun resetDetectedBarcodes() {
        scannedBarcodes.value = emptyMap()
    }

    protected fun resetMapping() {
        // Cancels every running mapping job before the maps are emptied, so none can write into
        // the cleared cache afterwards.
        barcodeMappingJobs.value.entries.forEach { it.value.cancel() }
        barcodeMappingJobs.value = emptyMap()
        barcodeMappedData.clear()
    }

    companion object {
        const val mappingTimeout = 5000L // milliseconds
    }

    internal open suspend fun addBarcodeItem(
        action: BarcodeAction.AddBarcode,
    ) {
        val item = action.barcodeItem
        val uuid = getUniqueBarcodeUUID(item)
        // Duplicates are ignored, so the count and timestamp of an existing entry are never
        // overwritten here.
        if (scannedBarcodes.value.get(uuid) == null) {
            // Register the barcode
            val timestamp = if (action.withTimeStamp) nanoTimeMillis() else null
            val data = getNewBarcodeData(item).copy(count = action.count, timestamp = timestamp)
            scannedBarcodes.value = scannedBarcodes.value.plus(uuid to data)
            mapDataForBarcodeItem(item)
        }
    }

    protected fun setInitialScanDelay() {
        // Frames are turned off first so a restart also waits out the delay; for example, a delay
        // of 1000 turns them back on after 1000 ms, and 0 or less does so at once.
        frameHandlerEnabled.value = false
        if (configuration.timeouts.initialScanDelay > 0) {
            viewModelScope.launch(dispatcher) {
                delay(configuration.timeouts.initialScanDelay.toLong())
                frameHandlerEnabled.value = true
            }
        } else {
            frameHandlerEnabled.value = true
        }
    }

    protected fun setUpAutoCancelTimeout() {
        // Runs in viewModelScope, so clearing the ViewModel cancels a pending auto-cancel; a value
        // of 0 or less turns it off.
        if (configuration.timeouts.autoCancelTimeout > 0) {
            viewModelScope.launch(dispatcher) {
                delay(configuration.timeouts.autoCancelTimeout.toLong())
                resultFlow.emit(Result.Failure(ScanningError.AutoCancelTimeout))
            }
        }
    }

    protected fun setupBeeper(beepConfig: Sound, vibrationEnabled: Boolean) {
        // Sound types other than these two keep whichever bleep resource the controller already
        // had.
        when (beepConfig.soundType) {
            SoundType.MODERN_BEEP -> beeper.setBleepResId(
                io.gallero.sdk.ui_v2.barcode.common.R.raw.bleep_modern)
            SoundType.CLASSIC_BEEP -> beeper.setBleepResId(
                io.gallero.sdk.base.R.raw.a)
            else -> {}
        }
        // Beep and vibration flags are set for every sound type, including the ones left out of
        // the switch above.
        beeper.setBleepEnabled(beepConfig.successBeepEnabled)
        beeper.setVibrationEnabled(vibrationEnabled)
    }

    protected open val barcodeInfoMapping: BarcodeInfoMapping? = null
    abstract val frameHandler: BarcodeDetectorFrameHandler

    override fun onCleared() {
        // Releases the beeper that init set up.
        beeper.release()
        super.onCleared()
    }

    val screenSizeFrameHandler = object : FrameHandler() {
        override fun handleFrame(previewFrame: Frame): Boolean {
            // The pixel data is swapped for an empty array, so the one replayed frame and
            // currentFrameSize keep only the size fields and not the image bytes.
            val frame = previewFrame.copy(frameData = ByteArray(0))
            currentFrameSize = frame
            frameSizeFlow.tryEmit(frame)
            return false
        }
    }
}
