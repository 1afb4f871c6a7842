/*
 * Hosts a camera preview inside Compose by wrapping a GalleroCameraXView in an AndroidView that
 * fills the available box and fades in once the camera reports it is open. Most camera settings
 * arrive as nullable parameters: null leaves the camera as it is, and a non-null value is pushed
 * to the view through a LaunchedEffect keyed on that value, so a setter runs again only when the
 * value changes. On each update the AndroidView adds or removes three optional children, found by
 * fixed ids: a Compose content layer, a finder overlay and a caller-supplied view. In inspection
 * mode a plain FrameLayout takes the camera's place, so every camera-specific step is skipped.
 */
package io.gallero.sdk.ui_v2.common.camera

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.Insets
import androidx.lifecycle.LifecycleOwner
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PictureCallback
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.camera.FinderOverlayView
import io.gallero.sdk.ui.camera.GalleroCameraXView
import io.gallero.sdk.ui_v2.common.CameraModule
import io.gallero.sdk.ui_v2.common.CameraPreviewMode
import io.gallero.sdk.ui_v2.common.OrientationLockMode
import io.gallero.sdk.ui_v2.common.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import io.gallero.sdk.camera.CameraModule as SdkCameraModule
import io.gallero.sdk.camera.CameraPreviewMode as SdkCameraPreviewMode

/**
 * Each nullable parameter means "leave unchanged" when null. The camera view is built once inside
 * remember with no keys, so the callbacks it captures are the ones from the first composition:
 * onPinchZoom, onCapture, onViewReady, onCameraOpened, and the torch, zoom, pinch and interop
 * values used when the camera opens. Later changes to those arguments do not reach these
 * callbacks.
 */
@Composable
public fun BoxWithConstraintsScope.GalleroComposeCameraView(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    configuration: IFinderConfiguration? = null,
    content: (@Composable () -> Unit)? = null,
    contentView: View? = null,
    previewEnabled: Boolean? = null,
    takePictureFlow: MutableSharedFlow<TakePictureClickAction>? = null,
    prioritization: CapturePhotoQualityPrioritization? = null,
    torchEnabled: Boolean? = null,
    snapFlashEnabled: Boolean? = null,
    camera2InteropEnabled: Boolean? = null,
    zoomValue: ZoomCameraValue? = null,
    zoomRange: ZoomRange? = null,
    pinchToZoomEnabled: Boolean? = null,
    autoFocusOnTouch: Boolean? = null,
    orientationLockMode: OrientationLockMode? = null,
    cameraModule: CameraModule? = null,
    previewMode: CameraPreviewMode? = null,
    onViewReady: (camera: GalleroCameraXView) -> Unit = {},
    onCameraOpened: (camera: GalleroCameraXView) -> Unit = {},
    onPinchZoom: (compressionFactor: Float) -> Unit = {},
    onCapture: (image: ByteArray, captureInfo: CaptureInfo) -> Unit = { _, _ -> },
) {
    // Starts false and is set to true only by the camera-open callback; nothing here sets it back
    // to false.
    val cameraOpenedState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Drives the alpha of the whole AndroidView, including the overlay and content children, so
    // everything stays transparent until the camera opens and then animates from 0 to 1.
    val animatedAlpha: Float by animateFloatAsState(if (cameraOpenedState.value) 1f else 0f)

    val context: Context = LocalContext.current
    val lifecycle: LifecycleOwner = LocalLifecycleOwner.current
    // These ids let the update block find children it added earlier, so it does not add them a
    // second time.
    val finderId: Int = io.gallero.sdk.base.R.id.finder_overlay_view
    val contentViewId: Int = R.id.camera_compose_content
    val customViewId: Int = R.id.camera_custom_view

    val isPreview: Boolean = LocalInspectionMode.current
    // Taken from the BoxWithConstraints maximums and used only in inspection mode to size the
    // finder overlay.
    val boxSize: IntSize = IntSize(constraints.maxWidth, constraints.maxHeight)

    val cameraXView: FrameLayout = remember {
        when (isPreview) {
            // In inspection mode no camera view is built. Every step that casts to
            // GalleroCameraXView then does nothing.
            true -> FrameLayout(context, null)
            else -> GalleroCameraXView(context, null).apply {
                layoutParams = ViewGroup.LayoutParams(
                    /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
                    /* height = */ ViewGroup.LayoutParams.MATCH_PARENT
                )
                setPinchToZoomListener(
                    object : GalleroCameraXView.PinchToZoomCallback {
                        override fun onPinchZoom(compressionFactor: Float) {
                            onPinchZoom.invoke(compressionFactor)
                        }
                    })
                // The order here is deliberate. The fade-in flag is set first, then focus and the
                // first-composition parameters are applied, and only then is onCameraOpened
                // called, so the caller receives a camera with those settings already in place.
                setCameraOpenCallback {
                    cameraOpenedState.value = true
                    continuousFocus()
                    // Unlike the zoom effect in applyGalleroCameraParams, applyCameraParams sets
                    // zoomFactor even when applyValue is false.
                    applyCameraParams(
                        camera = this@apply,
                        torchEnabled = torchEnabled,
                        zoomValue = zoomValue,
                        pinchToZoomEnabled = pinchToZoomEnabled,
                        camera2InteropEnabled = camera2InteropEnabled
                    )
                    onCameraOpened(this@apply)
                }
                // Passes each captured image and its CaptureInfo unchanged to onCapture.
                addPictureCallback(object : PictureCallback() {
                    override fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) {
                        onCapture(image, captureInfo)
                    }
                })
                setLifecycleOwner(lifecycle)
                // Called last, so the caller receives the view with its listeners and lifecycle
                // owner already attached.
                onViewReady(this@apply)
            }
        }
    }

    // The effect is in the composition only while previewEnabled is non-null. If it becomes null,
    // the effect leaves the composition and the camera keeps its last preview state.
    previewEnabled?.apply {
        LaunchedEffect(previewEnabled) {
            (cameraXView as? GalleroCameraXView)?.also { camera ->
                if (previewEnabled) camera.startPreview() else camera.stopPreview()
            }
        }
    }

    takePictureFlow?.apply {
        // Collects the flow in the effect's scope and calls takePicture(false) for each emission;
        // the emitted action itself is ignored. Collection is cancelled when a different flow
        // instance is passed or the argument becomes null.
        LaunchedEffect(takePictureFlow) {
            (cameraXView as? GalleroCameraXView)?.also { camera ->
                takePictureFlow
                    .onEach { camera.takePicture(false) }
                    .launchIn(this)
            }
        }
    }

    cameraModule?.apply {
        // Runs again only when the module changes. BACK_WIDEST is mapped to the same SDK module as
        // BACK.
        LaunchedEffect(cameraModule) {
            (cameraXView as? GalleroCameraXView)?.setCameraModule(cameraModule.toSdkCameraModule())
        }
    }

    previewMode?.apply {
        LaunchedEffect(previewMode) {
            (cameraXView as? GalleroCameraXView)?.setPreviewMode(previewMode.toSdkPreviewMode())
        }
    }

    // Built once and kept across recompositions, so removing and re-adding it in the update block
    // reuses the same instance with its earlier settings. In inspection mode it is sized to the
    // box right away.
    val finderOverlayView: FinderOverlayView = remember {
        FinderOverlayView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
                /* height = */ ViewGroup.LayoutParams.MATCH_PARENT
            )
            id = finderId
            if (isPreview) {
                setPreviewSize(boxSize.width, boxSize.height, SdkCameraPreviewMode.FILL_IN)
            }
        }
    }

    // Called on every recomposition; the LaunchedEffects inside keep the setters from running
    // again unless a value changes.
    cameraXView.applyGalleroCameraParams(
        torchEnabled,
        snapFlashEnabled,
        camera2InteropEnabled,
        zoomValue,
        zoomRange,
        pinchToZoomEnabled,
        autoFocusOnTouch,
        orientationLockMode,
        backgroundColor,
        prioritization
    )
    finderOverlayView.applyFinderConfiguration(configuration)

    // In inspection mode the factory builds a new FrameLayout with the background color, so the
    // remembered cameraXView is not placed on screen.
    AndroidView(
        factory = { _: Context ->
            when (isPreview) {
                true -> FrameLayout(context).apply { setBackgroundColor(backgroundColor.toArgb()) }
                else -> cameraXView
            }
        },
        modifier = modifier
            .fillMaxSize()
            .alpha(alpha = animatedAlpha),
        update = { layout: FrameLayout ->
            layout.requestLayout()
            // content Compose hierarchy
            content?.let { composable ->
                layout.findViewById<ComposeView>(contentViewId).findOrCreateView {
                    ComposeView(context).apply {
                        id = contentViewId
                        setContent { composable() }
                        layout.addView(this)
                    }
                }
            } ?: layout.findViewById<View>(contentViewId)?.let { layout.removeView(it) }
            // finder overlay is only attached while a finder configuration is set
            configuration?.let {
                // Attached when a configuration is present and removed when it becomes null; its
                // settings are applied separately by applyFinderConfiguration.
                layout.findViewById<FinderOverlayView>(finderId).findOrCreateView {
                    finderOverlayView.also { layout.addView(it) }
                }
            } ?: layout.findViewById<FinderOverlayView>(finderId)?.let { layout.removeView(it) }
            contentView?.let { view ->
                layout.findViewById<View>(customViewId).findOrCreateView {
                    // The caller's view has its id overwritten with customViewId. While a view
                    // with that id is attached, a different contentView instance is not added.
                    view.also {
                        it.id = customViewId
                        layout.addView(it)
                    }
                }
            } ?: layout.findViewById<View>(customViewId)?.let { layout.removeView(it) }
            if (isPreview) {
                // Runs again on every update so the overlay follows the box size captured in the
                // current composition.
                finderOverlayView.setPreviewSize(boxSize.width, boxSize.height, SdkCameraPreviewMode.FILL_IN)
            }
        }
    )
}

/**
 * Runs when the configuration changes by equality. Density and layout direction are read at
 * composition but are not effect keys, so a change to them alone does not reapply the settings.
 * Null properties leave the overlay's current values in place. Dp values are converted to pixels
 * and truncated by toInt: for example, 1.5dp at density 2.75 gives 4.125 and becomes 4.
 */
@Composable
private fun FinderOverlayView?.applyFinderConfiguration(configuration: IFinderConfiguration?) {
    val density: Density = LocalDensity.current
    val direction: LayoutDirection = LocalLayoutDirection.current

    LaunchedEffect(configuration) {
        this@applyFinderConfiguration?.apply {
            configuration?.apply {
                strokeColor
                    ?.also { setStrokeColor(it.toArgb()) }
                overlayColor
                    ?.also { setOverlayColor(it.toArgb()) }
                strokeWidth
                    ?.also { setStrokeWidth(with(density) { it.toPx() }.toInt()) }
                cornerRadius
                    ?.also { setCornerRadius(with(density) { it.toPx() }.toInt()) }
                aspectRatio
                    ?.also { setRequiredAspectRatios(listOf(io.gallero.sdk.AspectRatio(it.width, it.height))) }
                bottomContent
                    ?.also {
                        // A new ComposeView is created each time the effect runs and handed to the
                        // overlay as its placeholder; the same happens for the top and finder
                        // content.
                        val view = ComposeView(context)
                        view.setContent(content = { it() })
                        setBottomPlaceholder(view)
                    }
                topContent
                    ?.also {
                        val view = ComposeView(context)
                        view.setContent(content = { it() })
                        setTopPlaceholder(view)
                    }
                finderContent
                    ?.also {
                        val view = ComposeView(context)
                        view.setContent(content = { it() })
                        setFinderPlaceholder(view)
                    }
                // Start and end padding are resolved to left and right using the layout direction,
                // so in RTL the start value becomes the right inset.
                previewInsets
                    ?.also {
                        setFinderInsets(
                            with(density) {
                                Insets.of(
                                    it.calculateLeftPadding(direction).toPx().toInt(),
                                    it.calculateTopPadding().toPx().toInt(),
                                    it.calculateRightPadding(direction).toPx().toInt(),
                                    it.calculateBottomPadding().toPx().toInt()
                                )
                            }
                        )
                    }
                safeAreaInsets
                    ?.also {
                        setSafeAreaInsets(
                            with(density) {
                                Insets.of(
                                    it.calculateLeftPadding(direction).toPx().toInt(),
                                    it.calculateTopPadding().toPx().toInt(),
                                    it.calculateRightPadding(direction).toPx().toInt(),
                                    it.calculateBottomPadding().toPx().toInt()
                                )
                            }
                        )
                    }
                // Called after all setters so the overlay redraws once with the new values.
                invalidate()
            }
        }
    }
}

/**
 * On a plain FrameLayout, as in inspection mode, every camera setting is skipped and only the
 * background is applied. Each setting has its own LaunchedEffect keyed on its value; when a value
 * turns null, its effect leaves the composition and the camera keeps the last value it received.
 */
@Composable
private fun FrameLayout.applyGalleroCameraParams(
    isTorchOn: Boolean?,
    snapFlashOn: Boolean?,
    camera2InteropEnabled: Boolean?,
    zoomValue: ZoomCameraValue?,
    zoomRange: ZoomRange?,
    pinchToZoomEnabled: Boolean?,
    autoFocusOnTouch: Boolean?,
    orientationLockMode: OrientationLockMode?,
    previewBackground: Color?,
    captureResolution: CapturePhotoQualityPrioritization?
) {
    (this as? GalleroCameraXView)?.apply {
        isTorchOn?.also { on ->
            LaunchedEffect(on) {
                setTorchEnabled(on)
            }
        }
        snapFlashOn?.also { on ->
            LaunchedEffect(on) {
                setSnapFlashEnabled(on)
            }
        }
        zoomValue?.also { value ->
            LaunchedEffect(value) {
                // A value whose applyValue is false still restarts the effect, but leaves the
                // physical zoom unchanged.
                if (value.applyValue) setPhysicalZoom(value.zoomFactor)
            }
        }
        zoomRange?.also { range ->
            LaunchedEffect(range) {
                setPhysicalZoomRange(range)
            }
        }
        pinchToZoomEnabled?.also { enabled ->
            LaunchedEffect(enabled) {
                setPinchToZoomEnabled(enabled)
            }
        }
        captureResolution?.also { resolution ->
            LaunchedEffect(resolution) {
                // BALANCED and SPEED are treated the same way and turn off both forced maximum
                // quality and forced maximum size; QUALITY turns both on.
                when (resolution) {
                    CapturePhotoQualityPrioritization.BALANCED, CapturePhotoQualityPrioritization.SPEED -> {
                        setForceMaxSnappingQuality(false)
                        setForceMaxSnappingSize(false)
                    }

                    CapturePhotoQualityPrioritization.QUALITY -> {
                        setForceMaxSnappingQuality(true)
                        setForceMaxSnappingSize(true)
                    }

                    else -> {}
                }
            }
        }
        orientationLockMode?.also { mode ->
            LaunchedEffect(mode) {
                when (mode) {
                    // NONE clears any lock; PORTRAIT and LANDSCAPE lock to the sensor orientation
                    // by passing true.
                    OrientationLockMode.NONE -> resetOrientation()
                    OrientationLockMode.PORTRAIT -> lockSensorPortrait(true)
                    OrientationLockMode.LANDSCAPE -> lockSensorLandscape(true)
                    else -> {}
                }
            }
        }
        camera2InteropEnabled?.also { enabled ->
            LaunchedEffect(enabled) {
                setCamera2InteropEnabled(enabled)
            }
        }
        autoFocusOnTouch?.also { enabled ->
            LaunchedEffect(enabled) {
                setAutoFocusOnTouch(enabled)
            }
        }
    }
    // Keyed only on the color, so it runs for any FrameLayout; a null color falls back to black.
    LaunchedEffect(previewBackground) {
        setBackgroundColor((previewBackground ?: Color.Black).toArgb())
    }
}

/**
 * Returns the view that was found, or otherwise calls create; create is responsible for adding the
 * new view to the layout.
 */
private fun <T : View> T?.findOrCreateView(create: () -> T): T = this ?: create()

/**
 * Applies the values at once, with no effects or keys, and skips null ones; the zoom factor is set
 * whatever applyValue says.
 */
private fun applyCameraParams(
    camera: GalleroCameraXView,
    torchEnabled: Boolean?,
    zoomValue: ZoomCameraValue?,
    pinchToZoomEnabled: Boolean?,
    camera2InteropEnabled: Boolean?,
) {
    torchEnabled?.let(camera::setTorchEnabled)
    zoomValue?.apply { camera.setPhysicalZoom(this.zoomFactor) }
    pinchToZoomEnabled?.let(camera::setPinchToZoomEnabled)
    camera2InteropEnabled?.let(camera::setCamera2InteropEnabled)
}

/**
 * Both back modules map to SdkCameraModule.BACK, so the SDK cannot tell BACK_WIDEST apart from
 * BACK.
 */
public fun CameraModule.toSdkCameraModule(): SdkCameraModule = when (this) {
    CameraModule.FRONT -> SdkCameraModule.FRONT
    CameraModule.BACK, CameraModule.BACK_WIDEST -> SdkCameraModule.BACK
}

/**
 * Each preview mode maps one-to-one onto the SDK value of the same name.
 */
public fun CameraPreviewMode.toSdkPreviewMode(): SdkCameraPreviewMode = when (this) {
    CameraPreviewMode.FILL_IN -> SdkCameraPreviewMode.FILL_IN
    CameraPreviewMode.FIT_IN -> SdkCameraPreviewMode.FIT_IN
}
