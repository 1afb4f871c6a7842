/*
 * Builds the document scanning camera screen. It asks for camera permission, and once it is
 * granted it lays out a top bar, a camera area and a bottom bar of controls; until then it shows a
 * permission view. The camera area holds the preview, a polygon AR overlay and guidance hints.
 * Screen state comes from DocumentCameraViewModel flows collected as Compose state. When the
 * camera view is initialized, initUiOnCameraReady binds the camera, creates an auto-snapping
 * controller and a progress polygon animation, and stores them in remembered MutableState holders
 * that the effects and the overlay read. The controller is enabled only while the shutter state is
 * on and nothing is processing, and it is disabled when the screen leaves composition. A capture
 * feedback overlay, chosen once from the snap feedback mode, is drawn last and offset to the
 * camera area's root position.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import android.Manifest
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import io.gallero.sdk.camera.autosnapping.IAutoSnappingController
import io.gallero.sdk.contourdetector.DocumentAutoSnappingController
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.ui.camera.GalleroCameraXView
import io.gallero.sdk.ui_v2.common.NavigationBarMode
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StatusBarMode
import io.gallero.sdk.ui_v2.common.camera.GalleroComposeCamera
import io.gallero.sdk.ui_v2.common.components.ArComposeView
import io.gallero.sdk.ui_v2.common.components.GalleroCameraHint
import io.gallero.sdk.ui_v2.common.components.GalleroCameraPermissionView
import io.gallero.sdk.ui_v2.common.components.safeContentArea
import io.gallero.sdk.ui_v2.common.components.galleroSystemBar
import io.gallero.sdk.ui_v2.common.components.toFinder
import io.gallero.sdk.ui_v2.common.utils.stringTextValue
import io.gallero.sdk.ui_v2.document.R
import io.gallero.sdk.ui_v2.document.components.camera.CheckMarkLayoutAnimation
import io.gallero.sdk.ui_v2.document.components.camera.DocumentPreviewAnimation
import io.gallero.sdk.ui_v2.document.components.camera.MockLayoutAnimation
import io.gallero.sdk.ui_v2.document.components.camera.PolygonOverlayExtension
import io.gallero.sdk.ui_v2.document.components.camera.ProgressPolygonAnimation
import io.gallero.sdk.ui_v2.document.components.camera.GalleroPolygonArOverlay
import io.gallero.sdk.ui_v2.document.configuration.CameraScreenConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentPolygonConfiguration
import io.gallero.sdk.ui_v2.document.configuration.PageSnapCheckMarkAnimation
import io.gallero.sdk.ui_v2.document.configuration.PageSnapFunnelAnimation
import io.gallero.sdk.ui_v2.document.configuration.GalleroLocalTopBar
import io.gallero.sdk.ui_v2.document.configuration.TopBar
import io.gallero.sdk.ui_v2.document.configuration.UserGuidanceVisibility
import io.gallero.sdk.ui_v2.document.configuration.registerKeyCodeHandler

/**
 * Entry composable for the screen; onClose is passed to the top bar, while the permission view
 * reports closing through the view model instead.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun DocumentCameraScreenView(
    modifier: Modifier = Modifier,
    viewModel: DocumentCameraViewModel,
    paddingValues: PaddingValues,
    onClose: () -> Unit = {},
) {
    // Remembered so the configuration object is fetched once for the lifetime of this composition,
    // and every later read in this function uses the same instance.
    val configuration = remember { viewModel.getCameraConfiguration() }
    val context = LocalContext.current
    val isInspection = LocalInspectionMode.current
    val coroutineScope = rememberCoroutineScope()
    // Kept as a State rather than a delegated value so it can be handed to initUiOnCameraReady,
    // whose callbacks then read the current value at the moment they run instead of the value seen
    // at init time.
    val shutterEnabled = viewModel.shutterEnabledState.collectAsState()
    // Also kept as a State so UserGuidance reads it inside its own scope.
    val screenState = viewModel.getScreenStateFlow().collectAsState()
    val torchVisible by viewModel.flashButtonEnabled.collectAsState()
    val torchActive by viewModel.flashEnabled.collectAsState()
    val processing by viewModel.processingState.collectAsState()
    val counterText by viewModel.counterState.collectAsState()
    val importPreview by viewModel.importedUriState.collectAsState()
    val countVisible by viewModel.counterVisibleFlag.collectAsState()

    // The top bar model is remembered, so its color is captured at first composition; the title,
    // cancel and actions lambdas are evaluated by the top bar each time it composes them.
    val galleroLocalTopBar = remember {
        GalleroLocalTopBar(
            title = { configuration.topBarTitle },
            cancelButton = { configuration.topBarBackButton },
            actions = {

                if (configuration.topBarIntroButton.visible) {
                    // The description is resolved to a plain string in composition because the
                    // semantics block is not a composable scope.
                    val intro = configuration.topBarIntroButton.accessibilityDescription.stringTextValue()
                    // The button's enabled flag follows introButtonEnabled through a collection
                    // made inside the actions lambda, and clicks are forwarded to onIntroClicked.
                    IconButton(
                        onClick = { viewModel.onIntroClicked() },
                        modifier = Modifier.semantics { contentDescription = intro },
                        enabled = viewModel.introButtonEnabled.collectAsState().value
                    ) { }
                }
            },
            color = viewModel.appearance.topBarBackgroundColor,
        )
    }

    // The snap feedback mode inside this value decides both the mask color and which preview
    // animation is built below.
    val snapFeedback = configuration.captureFeedback


    // Only the funnel animation carries an overlay color; every other mode falls back to
    // transparent, and the result is resolved to a plain Color.
    val maskColor = ((snapFeedback.snapFeedbackMode as? PageSnapFunnelAnimation)?.overlayColor
        ?: GalleroColor(Color.Transparent)).colorOrPalette()

    // Remembered so the same animation object is shared by the AR overlay, as a polygon extension,
    // and by the top-level PreviewOverlay box at the end. The mode is checked only once, and each
    // of the three variants reports its end through onResultShown.
    val previewOverlay = remember {
        when (val mode = snapFeedback.snapFeedbackMode) {
            is PageSnapFunnelAnimation -> DocumentPreviewAnimation(
                overlayColor = maskColor,
                contourDetector = viewModel.contourDetector,
                preview = viewModel.previewBitmapState,
                coroutineScope = coroutineScope,
                onPreviewEnded = viewModel::onResultShown,
            )

            is PageSnapCheckMarkAnimation -> CheckMarkLayoutAnimation(
                coroutineScope = coroutineScope,
                config = mode,
                preview = viewModel.previewBitmapState,
                onPreviewEnded = viewModel::onResultShown,
            )

            else -> MockLayoutAnimation(viewModel.previewBitmapState, onPreviewEnded = viewModel::onResultShown)
        }
    }
    // Root position of the camera area in pixels, written by onPlaced below and used to shift the
    // capture feedback overlay onto that area.
    var offsetPx by remember { mutableStateOf(Offset.Zero) }
    val density = LocalDensity.current

    // Key events are routed to the view model through the registered handler, and the background
    // uses the configured screen color.
    Column(
        modifier = modifier
            .registerKeyCodeHandler("Camera Key Handler", viewModel::onKeyEvent)
            .background(viewModel.getCameraConfiguration().backgroundColor.colorOrPalette()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // In inspection mode permission is treated as granted, so previews render the full layout
        // without a runtime permission request.
        val permissionGranted = if (!isInspection) {
            val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)

            // Keyed on the granted flag, so the view model's permission state is rewritten every
            // time the status flips, including back to false.
            LaunchedEffect(cameraPermissionState.status.isGranted) {
                viewModel.permissionEnabled.value = cameraPermissionState.status.isGranted
            }

            // Denied without rationale is also the status reported before any request has been
            // made, so this starts the system prompt on the first composition.
            if (cameraPermissionState.status == PermissionStatus.Denied(false) && !LocalInspectionMode.current) {
                // SideEffect runs after composition succeeds, so the request is not launched from
                // inside the composition pass itself.
                SideEffect {
                    cameraPermissionState.launchPermissionRequest()
                }
            }

            cameraPermissionState.status.isGranted
        } else {
            true
        }

        // Starts as null and is filled by initUiOnCameraReady once the camera view exists; until
        // then the safe calls in the effects below do nothing.
        val controller = remember { mutableStateOf<DocumentAutoSnappingController?>(null) }

        // Both effects compute the same flag, shutter on and not processing, so a change in either
        // input re-applies it. For example, with the shutter on and processing true the controller
        // is disabled, and when processing drops to false it is enabled again.
        LaunchedEffect(shutterEnabled.value) {
            controller.value?.setEnabled(shutterEnabled.value && !processing)
        }
        LaunchedEffect(processing) {
            controller.value?.setEnabled(shutterEnabled.value && !processing)
        }

        // Keyed on Unit, so onDispose runs only when the screen leaves composition, turning
        // auto-snapping off so no capture is triggered afterwards.
        DisposableEffect(Unit) {
            onDispose {
                controller.value?.setEnabled(false)
            }
        }

        if (permissionGranted) {
            // Top bar actions are enabled only while no processing is running.
            TopBar(galleroLocalTopBar, !processing, onClose)

            // The camera area takes all height left between the bars through weight(1f) and clips
            // its children so the preview and overlays stay inside it.
            BoxWithConstraints(
                modifier = Modifier
                    .clipToBounds()
                    .onPlaced {
                        // localToRoot(Offset.Zero) gives this box's top-left corner in root
                        // pixels; the feedback Box at the end converts it to dp for its offset.
                        offsetPx = it.localToRoot(Offset.Zero)
                    }
                    .fillMaxWidth()
                    .weight(1f)
                    .galleroSystemBar(
                        isLightNavigationBars = viewModel.appearance.navigationBarMode == NavigationBarMode.DARK,
                        isLightStatusBars = viewModel.appearance.statusBarMode == StatusBarMode.DARK,
                        showNavigationBar = viewModel.appearance.navigationBarMode != NavigationBarMode.HIDDEN,
                        showStatusBar = viewModel.appearance.statusBarMode != StatusBarMode.HIDDEN
                    )
            ) {
                // Polygon styling for the detected document and for the auto-snap progress comes
                // from this single configuration block.
                val polygonConfiguration = configuration.polygon

                // The fill and stroke are resolved here in composition and passed as plain colors
                // to initUiOnCameraReady, which runs outside composition.
                val fill = polygonConfiguration.autoSnapProgress.fillColor.colorOrPalette()
                val stroke = polygonConfiguration.autoSnapProgress.strokeColor.colorOrPalette()

                // Null until the camera is ready; PolygonOverlay uses listOfNotNull, so the
                // extension list simply lacks the progress animation until it is set.
                val progressPolygon = remember { mutableStateOf<ProgressPolygonAnimation?>(null) }

                // Height of the top user guidance hint, used as top padding for the finder and guidance
                val hintHeight = remember { mutableStateOf(40.dp) }

                // The polygon overlay is hosted in a separate Compose view handed to the camera as
                // its freeze-frame view. Its content draws the detected polygon together with the
                // progress animation and the preview feedback extension.
                val arView = ArComposeView(context).apply {
                    setContent {
                        PolygonOverlay(
                            configuration = polygonConfiguration,
                            model = viewModel,
                            animationState = progressPolygon,
                            extension = previewOverlay,
                            density = density,
                        )
                    }
                }

                // The finder's top inset tracks the measured hint height, so the finder sits below
                // the top hint and moves when the hint is remeasured.
                val finderConfiguration = configuration.viewFinder.toFinder(
                    bottomInset = 0.dp,
                    topInset = hintHeight.value,
                    topContent = {},
                    bottomContent = {},
                )

                // onCameraView notifies the view model that the camera opened, while
                // onCameraViewInit receives the camera view and wires up detection and
                // auto-snapping through initUiOnCameraReady.
                GalleroComposeCamera(
                    modifier = Modifier
                        .fillMaxSize(),
                    viewModel = viewModel,
                    backgroundColor = configuration.backgroundColor.colorOrPalette(),
                    finderConfiguration = finderConfiguration,
                    freezeFrameView = arView,
                    onCameraView = { viewModel.onCameraOpened() },
                    onCameraViewInit = { cameraView ->
                        initUiOnCameraReady(
                            isInspection,
                            viewModel,
                            cameraView,
                            controller,
                            shutterEnabled,
                            configuration,
                            progressPolygon,
                            density,
                            polygonConfiguration,
                            fill,
                            stroke
                        )
                    },
                )

                // Guidance is drawn over the camera in the same box and pushed down by the hint
                // height so it does not overlap the top hint.
                UserGuidance(
                    state = screenState,
                    configuration = configuration,
                    viewModel = viewModel,
                    topPadding = hintHeight.value,
                )

                Box(modifier = Modifier.fillMaxSize()) {
                    // The hint's minimum height of 40dp equals the initial hintHeight value, so
                    // the first layout already has a matching inset before the real height is
                    // measured.
                    GalleroCameraHint(
                        Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 40.dp)
                            .align(Alignment.TopCenter)
                            .onPlaced {
                                // The measured pixel height is converted to dp with the current
                                // density before it is stored.
                                hintHeight.value = with(density) { it.size.height.toDp() }
                            },
                        configuration.topUserGuidance.visible,
                        configuration.topUserGuidance.background,
                        configuration.topUserGuidance.title,
                        true,
                        RoundedCornerShape(0.dp),
                    )
                }
            }

            // Guidance states count as scanning too, so controls gated by this flag stay usable
            // while guidance is shown.
            val isScanning = screenState.value is Scanning || screenState.value is ShowGuidance
            val bottomBar = configuration.bottomBar
            // Two of the bar's flags require both not processing and scanning, and another
            // requires only not processing. The callbacks go straight to the view model, and the
            // counter and import preview come from the collected flows.
            CameraBottomBar(
                Modifier
                    .fillMaxWidth()
                    .background(viewModel.appearance.bottomBarBackgroundColor.colorOrPalette())
                    .safeContentArea(false)
                    .wrapContentHeight(),
                bottomBar,
                shutterEnabled.value,
                processing,
                torchActive,
                !processing && isScanning,
                !processing && isScanning,
                !processing,
                torchVisible,
                viewModel::onImportClicked,
                viewModel::onSnapModeClicked,
                viewModel::onSnapClicked,
                viewModel::onFlashClicked,
                viewModel::onReviewClicked,
                counterText,
                importPreview,
                countVisible,
            )
        } else {
            // Shown instead of the camera content while permission is missing; closing it reports
            // the denial to the view model.
            GalleroCameraPermissionView(
                modifier = Modifier.fillMaxSize(),
                permissionConfig = configuration.cameraPermission,
                onClose = viewModel::onPermissionDenied
            )
        }
    }

    // Capture feedback drawn over the camera area
    Box(
        modifier = Modifier
            .fillMaxSize()
            .offset(
                x = with(density) { offsetPx.x.toDp() },
                y = with(density) { offsetPx.y.toDp() }
            )
    ) {
        // Drawn outside the Column and after it, so it sits on top of everything. It is shifted by
        // offsetPx, making its top-left match the camera area.
        previewOverlay.PreviewOverlay()
    }
}

/**
 * Turns the ok and not-ok polygon configurations into overlay styles. Sizes are taken as dp and
 * converted to pixels; for example, a stroke width of 2 at density 3 becomes 6 px.
 */
@Composable
private fun PolygonOverlay(
    configuration: DocumentPolygonConfiguration,
    model: DocumentCameraViewModel,
    animationState: MutableState<ProgressPolygonAnimation?>,
    extension: PolygonOverlayExtension,
    density: Density
) {
    val notOkFill = configuration.documentNotOk.fillColor.colorOrPalette()
    val okFill = configuration.documentOk.fillColor.colorOrPalette()
    val notOkStroke = configuration.documentNotOk.strokeColor.colorOrPalette()
    val okStroke = configuration.documentOk.strokeColor.colorOrPalette()

    // Passed as a State so isPolygonGuidanceVisible reads the current shutter flag each time a
    // style transform runs.
    val detectionVisible = model.shutterEnabledState.collectAsState()
    val visible by model.polygonVisibleState.collectAsState()
    // Visibility rules are read from the view model's configuration, while colors and sizes come
    // from the configuration parameter.
    val initial = model.getCameraConfiguration().polygon

    // The overlay draws the detected frame against the frame size and draws nothing while visible
    // is false. Each transform copies the base style and overrides drawing, fill, corner radius,
    // stroke and shadows for its state.
    GalleroPolygonArOverlay(
        resultFlow = model.detectedFrameState,
        frameFlow = model.frameSizeFlow,
        isDrawingEnabled = visible,
        okStyleTransform = {
            it.copy(
                drawPolygon = isPolygonGuidanceVisible(initial, state = detectionVisible),
                useFill = true,
                cornerRadius = with(density) { Dp(configuration.documentOk.cornerRadius.toFloat()).toPx() },
                strokeWidth = with(density) { Dp(configuration.documentOk.strokeWidth.toFloat()).toPx() },
                strokeColor = okStroke,
                fillColor = okFill,
                shouldDrawShadows = false,
            )
        },
        notOkStyleTransform = {
            it.copy(
                drawPolygon = isPolygonGuidanceVisible(initial, state = detectionVisible),
                useFill = true,
                cornerRadius = with(density) { Dp(configuration.documentNotOk.cornerRadius.toFloat()).toPx() },
                strokeWidth = with(density) { Dp(configuration.documentNotOk.strokeWidth.toFloat()).toPx() },
                strokeColor = notOkStroke,
                fillColor = notOkFill,
                shouldDrawShadows = false,
            )
        },
        extensions = listOfNotNull(animationState.value, extension),
    )


}

/**
 * Shows a hint for one detection status, using AnimatedContent's default transition when the
 * status changes.
 */
@Composable
private fun DetectionStatusHint(
    status: DocumentDetectionStatus?,
    text: String?,
    isReady: Boolean,
    configuration: CameraScreenConfiguration,
    topPadding: Dp
) {
    // Visibility is computed once from the configuration and readiness and applied to every
    // animated child.
    val visible = isUserGuidanceVisible(configuration, isReady)

    AnimatedContent(
        targetState = status,
        label = "detection_status",
        modifier = Modifier
            .fillMaxSize()
            .safeContentArea(false, false)
    ) { targetStatus ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topPadding),
            contentAlignment = Alignment.TopStart
        ) {


            // Explicit text takes precedence; when it is null, the text is derived from the status
            // and readiness.
            val statusText = text ?: resolveStatusGuidanceText(targetStatus, isReady, configuration)
            GalleroCameraHint(
                Modifier
                    .wrapContentWidth()
                    .align(alignment = Alignment.Center),
                visible,
                configuration.userGuidance.background,
                configuration.userGuidance.title.copy(text = statusText),
            )
        }
    }
}

/**
 * In the large variant it fills the area with the overlay background, centers the image and puts
 * the hint at the bottom. In the small variant it stays transparent and centers the hint below
 * topPadding.
 */
@Composable
private fun AssistanceOverlay(
    modifier: Modifier = Modifier,
    isLarge: Boolean,
    isAutoCapture: Boolean,
    configuration: CameraScreenConfiguration,
    topPadding: Dp,
) {

    Box(
        modifier = modifier
            .background(if (isLarge) configuration.scanAssistanceOverlay.backgroundColor.colorOrPalette() else Color.Transparent)
            .safeContentArea(false, false)
            .padding(horizontal = 24.dp)
            .padding(top = if (isLarge) 40.dp else topPadding, bottom = if (isLarge) 24.dp else 0.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The image is tinted with the configured foreground color and is at least 228dp wide.
        if (isLarge) {
            Image(
                painter = painterResource(R.drawable.D),
                contentDescription = "",
                modifier = Modifier
                    .defaultMinSize(minWidth = 228.dp)
                    .align(alignment = Alignment.Center),
                colorFilter = ColorFilter.tint(
                    configuration.scanAssistanceOverlay.foregroundColor.colorOrPalette()
                )
            )
        }

        // The visible flag passed in is true because showing the hint is already decided by this
        // check.
        if (isUserGuidanceVisible(configuration, isAutoCapture)) {
            GalleroCameraHint(
                Modifier
                    .wrapContentWidth()
                    .align(alignment = if (isLarge) Alignment.BottomCenter else Alignment.Center),
                true,
                configuration.userGuidance.background,
                configuration.userGuidance.title,
            )
        }
    }
}

/**
 * Picks guidance content for the current screen state. Each change fades in while sliding up by a
 * fifth of the container height; for a 500 px container the content starts 100 px below its place.
 */
@Composable
private fun UserGuidance(
    state: State<ScanningState>,
    configuration: CameraScreenConfiguration,
    viewModel: DocumentCameraViewModel,
    topPadding: Dp,
) {
    // Readiness is the shutter state, which decides the ready-or-manual text and the
    // auto-capture-only visibility.
    val isReady by viewModel.shutterEnabledState.collectAsState()
    val detectedFrame by viewModel.detectedFrameState.collectAsState()

    AnimatedContent(
        state.value,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = {
            fadeIn() + slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Up,
                initialOffset = { it / 5 }
            ) togetherWith (
                    fadeOut() + slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Up,
                        targetOffset = { it / 5 }
                    )
                    )
        },
        label = "user_guidance_content"
    ) {
        // Capturing, saving and quality analysis show the capturing title with no status. Scanning
        // shows the live detection status. Guidance and delay show the assistance overlay, and any
        // other state leaves the area empty.
        when (it) {
            is Capturing,
            is Saving,
            is QualityAnalyze -> {
                DetectionStatusHint(
                    status = null,
                    text = configuration.userGuidance.statesTitles.capturing.stringTextValue(),
                    isReady = isReady,
                    configuration = configuration,
                    topPadding = topPadding
                )
            }

            is Scanning -> {
                DetectionStatusHint(
                    status = detectedFrame?.status,
                    text = null,
                    isReady = isReady,
                    configuration = configuration,
                    topPadding = topPadding
                )
            }

            is ShowGuidance -> {
                AssistanceOverlay(
                    modifier = Modifier.fillMaxSize(),
                    isLarge = it.showFullGuidance,
                    isAutoCapture = isReady,
                    configuration = configuration,
                    topPadding = topPadding
                )
            }
            
            is Delay -> {
                AssistanceOverlay(
                    modifier = Modifier.fillMaxSize(),
                    isLarge = it.showFullGuidance,
                    isAutoCapture = isReady,
                    configuration = configuration,
                    topPadding = topPadding
                )
            }
            else -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {}
        }
    }
}

/**
 * Runs once the camera view is initialized. It binds the camera, creates the auto-snapping
 * controller, stores it for the screen's effects and builds the progress polygon that is drawn on
 * the overlay.
 */
private fun initUiOnCameraReady(
    isInspectionMode: Boolean,
    viewModel: DocumentCameraViewModel,
    cameraView: GalleroCameraXView,
    autoSnapController: MutableState<DocumentAutoSnappingController?>,
    shouldPolygon: State<Boolean>,
    configuration: CameraScreenConfiguration,
    progressPolygon: MutableState<ProgressPolygonAnimation?>,
    density: Density,
    polygon: DocumentPolygonConfiguration,
    fill: Color,
    stroke: Color
) {

    // Inspection mode stops here, so previews never bind a camera or create a controller.
    if (isInspectionMode) {
        return
    }
    viewModel.bindCamera(cameraView)

    // Frames from the contour handler feed the controller's detection.
    val detectorFrames = viewModel.getContourFrameHandler()

    val controller = DocumentAutoSnappingController.create(cameraView, detectorFrames).apply {
        setCallback(object :
            IAutoSnappingController.Callback {
            // Reads the shared state at the moment the controller asks. Only when the result is
            // true does it first tell the view model that capturing starts, and then allow the
            // snap.
            override fun canSnap(): Boolean {
                val captureAvailable = shouldPolygon.value.not()
                if (captureAvailable) {
                    viewModel.startCapturing()
                }
                return captureAvailable
            }
        })

        useFlash = true
        setShakeEnabled(true)

        // The configured sensitivity is converted to Float and used as the capture interval.
        setCaptureInterval(configuration.cameraConfiguration.autoSnappingSensitivity.toFloat())

        // The initial enabled state comes from the same State; afterwards the screen's effects
        // keep it in line with the processing flag.
        setEnabled(shouldPolygon.value)
    }
    // Stored so the enable effects and the dispose handler in the screen can reach this
    // controller.
    autoSnapController.value = controller

    // The value was just assigned, so let always runs here. The progress animation follows the
    // controller, styles itself from the auto-snap progress configuration and is switched by the
    // same shared State.
    progressPolygon.value = autoSnapController.value?.let {
        ProgressPolygonAnimation(
            it,
            getPolygonStyle = { style ->
                style.copy(
                    drawPolygon = isPolygonGuidanceVisible(polygon, shouldPolygon),
                    useFill = true,
                    cornerRadius = with(density) { Dp(polygon.autoSnapProgress.cornerRadius.toFloat()).toPx() },
                    strokeWidth = with(density) { Dp(polygon.autoSnapProgress.strokeWidth.toFloat()).toPx() },
                    strokeColor = stroke,
                    fillColor = fill,
                    shouldDrawShadows = false,
                )
            },
            autoSnapProgressEnabled = shouldPolygon
        )
    }


}

/**
 * ENABLED always shows guidance, AUTO_CAPTURE_ONLY shows it only when ready, and any other
 * visibility hides it. For example, AUTO_CAPTURE_ONLY with isReady false gives false.
 */
private fun isUserGuidanceVisible(configuration: CameraScreenConfiguration, isReady: Boolean): Boolean =
    configuration.userGuidance.visibility == UserGuidanceVisibility.ENABLED ||
            (isReady && configuration.userGuidance.visibility == UserGuidanceVisibility.AUTO_CAPTURE_ONLY)

/**
 * Same rule as for user guidance, applied to the polygon visibility and read from the State at
 * call time.
 */
private fun isPolygonGuidanceVisible(configuration: DocumentPolygonConfiguration, state: State<Boolean>): Boolean =
    configuration.visibility == UserGuidanceVisibility.ENABLED ||
            (state.value && configuration.visibility == UserGuidanceVisibility.AUTO_CAPTURE_ONLY)

/**
 * Maps a detection status to its configured title. OK picks the ready or manual text by readiness,
 * and null or unlisted statuses fall back to the base guidance title text.
 */
private fun resolveStatusGuidanceText(
    status: DocumentDetectionStatus?,
    isReady: Boolean,
    configuration: CameraScreenConfiguration,
): String {
    val statesTitles = configuration.userGuidance.statesTitles
    return when (status) {
        DocumentDetectionStatus.OK -> if (isReady) statesTitles.readyToCapture else statesTitles.captureManual

        DocumentDetectionStatus.OK_BUT_TOO_SMALL -> statesTitles.tooSmall
        DocumentDetectionStatus.OK_BUT_BAD_ANGLES -> statesTitles.badAngles
        DocumentDetectionStatus.OK_BUT_BAD_ASPECT_RATIO -> statesTitles.badAspectRatio
        DocumentDetectionStatus.OK_BUT_OFF_CENTER -> statesTitles.textHintOffCenter
        DocumentDetectionStatus.ERROR_NOTHING_DETECTED -> statesTitles.noDocumentFound
        DocumentDetectionStatus.ERROR_TOO_DARK -> statesTitles.tooDark
        DocumentDetectionStatus.ERROR_TOO_NOISY -> statesTitles.tooNoisy
        else -> configuration.userGuidance.title.text
    }
}
