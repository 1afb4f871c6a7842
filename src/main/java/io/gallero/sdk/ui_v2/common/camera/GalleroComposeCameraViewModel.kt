/*
 * Holds the camera screen's UI state as state flows and turns user actions into changes to that
 * state. Clicks arrive through onAction and are emitted into a shared action flow. They pass
 * through throttleFirst(300) and are then dispatched by type to the flash, snap, zoom and
 * camera-switch handlers, and any other action goes to the overridable processAction. Zoom is kept
 * inside zoomRange, which starts from the initial zoom steps and is narrowed whenever
 * supportedZoomRange is set, and zoomState is clamped to it after each change. A picture request
 * is signalled outward by emitting on takePictureAction.
 */
package io.gallero.sdk.ui_v2.common.camera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui_v2.common.CameraModule
import io.gallero.sdk.ui_v2.common.CameraPreviewMode
import io.gallero.sdk.ui_v2.common.OrientationLockMode
import io.gallero.sdk.ui_v2.common.components.CameraModuleClickAction
import io.gallero.sdk.ui_v2.common.components.FlashClickAction
import io.gallero.sdk.ui_v2.common.components.ZoomClickAction
import io.gallero.sdk.ui_v2.common.utils.throttleFirst
import io.gallero.sdk.ui_v2.common.viewmodel.UiAction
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
import kotlin.math.max
import kotlin.math.min

@Suppress("MemberVisibilityCanBePrivate")
open class GalleroComposeCameraViewModel(
    private val initialCameraModule: CameraModule = CameraModule.BACK,
    private val initialZoomSteps: List<Double> = listOf(1.0, 2.0, 5.0),
    private val defaultZoomFactor: Double = 1.0,
    private val initialFlashEnabled: Boolean = false,
    private val initialMinFocusDistanceLock: Boolean = false,
    private val initialTouchToFocusEnabled: Boolean = false,
    private val initialPinchToZoomEnabled: Boolean = true,
    private val initialPlayFlashOnSnap: Boolean = true,
    private val initialOrientationLockMode: OrientationLockMode = OrientationLockMode.NONE,
    private val initialCameraPreviewMode: CameraPreviewMode = CameraPreviewMode.FILL_IN,
    private val flashAvailable: Boolean,
    val captureQualityPrioritization: CapturePhotoQualityPrioritization = CapturePhotoQualityPrioritization.BALANCED,
) : ViewModel() {

    /**
     * All clicks go through this flow, so the single collector started in init handles them one
     * after another in emission order.
     */
    protected val actions = MutableSharedFlow<UiAction>()
    /**
     * Emitted by toggleSnap; whoever collects this flow performs the capture.
     */
    val takePictureAction = MutableSharedFlow<TakePictureClickAction>()

    val permissionEnabled = MutableStateFlow(false)

    val zoomState = MutableStateFlow(ZoomCameraValue(getDefaultZoomValue().toFloat(), true))
    /**
     * Starts as the lowest and highest initial steps, held within 0.2 to 100, so steps 1, 2, 5
     * give 1 to 5. initialZoomSteps must not be empty, since min() and max() throw on an empty
     * list.
     */
    val zoomRange =
        MutableStateFlow(
            ZoomRange(
                max(0.2f, (initialZoomSteps.min().toFloat())),
                min(100.0f, initialZoomSteps.max().toFloat())
            )
        )

    /**
     * Setting this narrows zoomRange to its overlap with the new value. With zoomRange 1 to 5 and
     * a new value of 0.5 to 3, newMin = max(min(1, 3), 0.5) = 1 and newMax = min(max(5, 0.5), 3) =
     * 3, so the range becomes 1 to 3 and a current zoom of 4 is clamped to 3.
     */
    var supportedZoomRange = zoomRange.value
        set(value) {
            field = value

            val newMinZoom = max(min(zoomRange.value.minZoomRatio, value.maxZoomRatio), value.minZoomRatio)
            val newMaxZoom = min(max(zoomRange.value.maxZoomRatio, value.minZoomRatio), value.maxZoomRatio)

            zoomRange.value = ZoomRange(
                newMinZoom,
                newMaxZoom
            )

            // Clamped values use applyValue true so the corrected zoom is applied to the camera
            // view, unlike a pinch.
            if (zoomState.value.zoomFactor < zoomRange.value.minZoomRatio) {
                zoomState.value = ZoomCameraValue(zoomRange.value.minZoomRatio, true)
            }
            if (zoomState.value.zoomFactor > zoomRange.value.maxZoomRatio) {
                zoomState.value = ZoomCameraValue(zoomRange.value.maxZoomRatio, true)
            }
        }

    /**
     * Holds 1 until the mapping of zoomState first runs; Eagerly keeps it collecting for the view
     * model's whole life.
     */
    val zoomFactorUi = zoomState.map { it.zoomFactor }.stateIn(viewModelScope, SharingStarted.Eagerly, 1f)

    val flashEnabled = MutableStateFlow(initialFlashEnabled)
    val snapAnimationEnabled = MutableStateFlow(initialPlayFlashOnSnap)
    /**
     * The front camera never gets a flash button, whatever flashAvailable says.
     */
    val flashButtonEnabled = MutableStateFlow(flashAvailable && initialCameraModule != CameraModule.FRONT)

    val cameraModule = MutableStateFlow(initialCameraModule)
    val minFocusDistanceLock = MutableStateFlow(initialMinFocusDistanceLock)
    val touchToFocusEnabled = MutableStateFlow(initialTouchToFocusEnabled)
    val pinchToZoomEnabled = MutableStateFlow(initialPinchToZoomEnabled)

    val orientationLockMode = MutableStateFlow(initialOrientationLockMode)
    val cameraPreviewMode = MutableStateFlow(initialCameraPreviewMode)

    val cameraHovered: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val cameraScreenState = MutableStateFlow<ScreenState>(ScreenState.Hidden)

    /**
     * True only while permissionEnabled is true and the screen state is Shown.
     */
    val previewEnabled: StateFlow<Boolean> = combine(permissionEnabled, cameraScreenState) { permission, state ->
        permission && state == ScreenState.Shown
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    var userGuidanceShown = false

    private var preferableZoomSteps = initialZoomSteps

    companion object {
        private val DEFAULT_ZOOM_STEPS = listOf(1.0, 2.0, 5.0)
    }

    init {
        actions
            .throttleFirst(300)
            .onEach {
                when (it) {
                    FlashClickAction -> toggleFlashState()
                    TakePictureClickAction -> toggleSnap()
                    ZoomClickAction -> toggleZoomState()
                    CameraModuleClickAction -> toggleCameraMode()
                    else -> processAction(it)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clamps each step into supportedZoomRange, then drops duplicates and sorts. With a range of 1
     * to 3, the steps 2, 5, 8 become 2, 3, 3 and then 2, 3.
     */
    private fun cleanupZoomSteps(value: List<Double>): List<Double> =
        value.map {
            it.toFloat().coerceIn(supportedZoomRange.minZoomRatio, supportedZoomRange.maxZoomRatio)
                .toDouble()
        }.distinct().sorted()

    /**
     * The default zoom factor clamped between the lowest and highest initial step, so 0.5 with
     * steps 1, 2, 5 becomes 1.0.
     */
    private fun getDefaultZoomValue() =
        defaultZoomFactor.coerceIn(initialZoomSteps.min(), initialZoomSteps.max())

    /**
     * Subclasses override this to handle actions other than the four built-in clicks; it runs
     * inside the throttled collector.
     */
    protected open suspend fun processAction(action: UiAction) {}


    private fun setPreferableZoomSteps(value: List<Double>) {
        val zoomSteps = cleanupZoomSteps(value)
        if (zoomSteps.isNotEmpty() && zoomSteps.size == 1) {
            zoomSteps + zoomSteps.first()
        }
        preferableZoomSteps = value

        if (zoomState.value.zoomFactor < zoomSteps.first()) {
            zoomState.value = ZoomCameraValue(value.first().toFloat(), true)
        } else if (zoomState.value.zoomFactor > zoomSteps.last()) {
            zoomState.value = ZoomCameraValue(value.last().toFloat(), true)
        }
    }

    /**
     * Switching camera resets zoom to the default and turns flash off, and the flash button
     * follows the new module. BACK_WIDEST also switches to FRONT, while FRONT always returns to
     * BACK.
     */
    private fun toggleCameraMode() {
        cameraModule.value = when (cameraModule.value) {
            CameraModule.BACK, CameraModule.BACK_WIDEST -> CameraModule.FRONT
            CameraModule.FRONT -> CameraModule.BACK
        }
        when (cameraModule.value) {
            CameraModule.FRONT -> flashButtonEnabled.value = false
            CameraModule.BACK, CameraModule.BACK_WIDEST -> flashButtonEnabled.value = flashAvailable
        }

        zoomState.value = ZoomCameraValue(getDefaultZoomValue().toFloat(), true)
        flashEnabled.value = false
    }

    private fun toggleFlashState() {
        flashEnabled.value = !flashEnabled.value
    }

    open suspend fun toggleSnap() {
        takePictureAction.emit(TakePictureClickAction)
    }

    /**
     * Behaviour for the zoom button:
     * Providing a list of possible zooms, new zoom value chosen in order on click
     */
    private fun toggleZoomState() {
        val currentZoom = zoomState.value.zoomFactor.toDouble()

        val zoomSteps = cleanupZoomSteps(preferableZoomSteps)

        // Finds the highest index whose step is at or below the current zoom, falling back to 0
        // when there is none. With steps 1, 2, 5 and zoom 2, that index is 1, so the next step is
        // 5. At zoom 5 the index is the last one, so zoom wraps to 1. At 0.7 every entry gives 0,
        // so zoom moves to 2.
        val initialZoom = zoomSteps.withIndex().maxOfOrNull {
            if (currentZoom >= it.value) {
                it.index
            } else {
                0
            }
        } ?: 0

        val newZoom = if (initialZoom < zoomSteps.lastIndex) {
            initialZoom + 1
        } else {
            0
        }

        zoomState.value = ZoomCameraValue(zoomSteps[newZoom].toFloat(), true)
    }

    /**
     * The emit is launched in viewModelScope, so callers need not be in a coroutine.
     */
    fun onAction(action: UiAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    fun onPinchToZoom(zoom: Float) {
        // The camera view has already zoomed on the pinch, so unlike the step and clamp changes the
        // value is not applied to it again.
        zoomState.value = ZoomCameraValue(zoomFactor = zoom, applyValue = false)
    }
}
