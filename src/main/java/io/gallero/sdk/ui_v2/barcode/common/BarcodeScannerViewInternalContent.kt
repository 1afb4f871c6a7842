/*
 * Builds the barcode scanner screen as a Compose tree that first settles camera permission and
 * then shows either a permission prompt or the full scanner scaffold. Sizes for the viewfinder
 * area, the sheet peek and the paddings are all derived from the height and width of the enclosing
 * BoxWithConstraints. Barcodes found by the frame handler are pushed into a shared flow that the
 * scaffold body receives. A launched effect keeps the view model in step with the bottom sheet,
 * and dialogs are picked by the runtime type of the view model.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package io.gallero.sdk.ui_v2.barcode.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.FindAndPickScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.SingleScanningMode
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.TopBarMode
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.components.BottomSheetValue
import io.gallero.sdk.ui_v2.common.components.GalleroCameraPermissionView
import io.gallero.sdk.ui_v2.common.components.GalleroScaffold
import io.gallero.sdk.ui_v2.common.components.rememberBottomSheetState
import io.gallero.sdk.ui_v2.common.components.rememberGalleroScaffoldState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking

/**
 * All inputs are fixed at construction, so each branch in Content that depends on them, such as
 * whether permission is checked, stays the same across recompositions.
 */
@SuppressLint("ComposableNaming")
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal class BarcodeScannerViewInternalContent(
    private val backHandlerEnabled: Boolean,
    private val configuration: BarcodeScannerConfiguration,
    private val skipPermissionCheck: Boolean,
    private val model: BaseBarcodeViewModel,
    private val modifier: Modifier,
    private val onClose: (CloseReason) -> Unit,
    private val context: Context,
) {
    /**
     * Must be called inside a BoxWithConstraints, because the layout math reads maxHeight and
     * maxWidth from that scope.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    @Suppress("LambdaParameterInRestartableEffect")
    fun BoxWithConstraintsScope.Content() {
        val useCase = remember { configuration.useCase }

        // The when has no else branch, so it compiles only while these three modes cover every use
        // case type. Each mode carries its own arOverlay flag.
        val arOverlayVisible = remember {
            when (useCase) {
                is MultipleScanningMode -> useCase.arOverlay.visible
                is SingleScanningMode -> useCase.arOverlay.visible
                is FindAndPickScanningMode -> useCase.arOverlay.visible
            }
        }
        val density = LocalDensity.current
        val coroutineScope = rememberCoroutineScope()
        val sheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)

        // Back presses are routed through the sheet state, the coroutine scope and onClose only
        // while backHandlerEnabled is true.
        BackHandler(
            enabled = backHandlerEnabled,
            onBack = SheetDismissHandler(sheetState, coroutineScope, onClose)
        )

        val backgroundColor = configuration.backgroundColor.colorOrPalette()

        // A transparent or non-solid top bar lies over the content and takes no height of its own
        val topBarOverlaysContent = configuration.topBar.backgroundColor.isTransparent()
                || configuration.topBar.mode != TopBarMode.SOLID

        val windowSize = this.maxHeight
        // With a solid top bar of a non-transparent colour, the bar takes its own space, so the
        // height left for the content is maxHeight minus Constants.Ui.buttonHeight. For example,
        // 800.dp becomes 800.dp - buttonHeight. An overlaying top bar leaves the full 800.dp.
        val windowHeight = if (topBarOverlaysContent) windowSize else windowSize - Constants.Ui.buttonHeight
        val windowWidth = this.maxWidth

        // Marks the bottom bar as present when any one of the flash, zoom or flip-camera buttons
        // is visible.
        val aroundViewFinderHeight = calculateFinderBottomSafeArea(
            actionBarHeight = windowWidth,
            cornerLength = windowHeight,
            useCase = useCase,
            hasBottomBar = configuration.actionBar.let { it.flashButton.visible || it.zoomButton.visible || it.flipCameraButton.visible }
        )

        // Starts at 0.dp and is shared with the hint bar and the body. Because sheetTopPadding
        // reads .value, a change to it recomposes the scaffold paddings.
        val dynamicSheetHeight = remember { mutableStateOf(0.dp) }
        // Serves both as the sheet peek height and as the first term of sheetTopPadding.
        val sheetPickHeight = calculateSheetPickHeight(
            actionBarHeight = windowWidth,
            cornerLength = windowHeight,
            configuration = configuration
        )

        // When skipPermissionCheck is true, the permission state is never created and the camera
        // is treated as granted. Since the flag is a constructor value, the conditional composable
        // call stays stable.
        val cameraPermissionGranted = if (!skipPermissionCheck) {
            val cameraPermissionState: PermissionState =
                rememberPermissionState(Manifest.permission.CAMERA)

            // Propagates permission changes to the view model
            LaunchedEffect(cameraPermissionState.status.isGranted) {
                model.permissionEnabled.value = cameraPermissionState.status.isGranted
            }

            // Requests the permission while it is denied without rationale, except in inspection mode
            if (cameraPermissionState.status == PermissionStatus.Denied(false) &&
                !LocalInspectionMode.current
            ) {
                // It needs to be wrapped by `SideEffect` or any other per-composition function.
                SideEffect {
                    cameraPermissionState.launchPermissionRequest()
                }
            }

            // Recomposes when the permission status changes, so a grant swaps the permission view
            // for the scaffold.
            cameraPermissionState.status.isGranted
        } else true

        if (cameraPermissionGranted) {
            // Keyed on the expanded flag, so each expand or collapse cancels the previous sync and
            // starts a new one.
            LaunchedEffect(sheetState.isExpanded()) {
                CameraHoverSync(model, sheetState).sync()
            }

            val scaffoldState = rememberGalleroScaffoldState(
                sheetState = sheetState,
            )

            // Remembered so the body keeps collecting from the same flow across recompositions.
            // With an extra buffer of Int.MAX_VALUE, emit does not wait for slow collectors.
            val barcodesFlow = remember {
                MutableSharedFlow<BarcodeScanningResult>(
                    extraBufferCapacity = Int.MAX_VALUE
                )
            }

            // Remembered so the handler passed to the body keeps one identity. It forwards every
            // result into barcodesFlow and then answers false.
            val barcodeResultHandler = remember {
                BarcodeDetectorFrameHandler.ResultHandler { result ->
                    barcodesFlow.emitBarcodeResult(result)
                    false
                }
            }

            val scaffoldModifier = Modifier.fillMaxSize()
                .background(backgroundColor)

            // The sheet's top padding is the peek height plus the area around the viewfinder plus
            // the dynamic sheet height. Single scanning mode has no sheetContent of its own, so
            // its sheet uses the palette surface colour.
            GalleroScaffold(
                modifier = scaffoldModifier,
                state = scaffoldState,
                topBar = { BarcodeTopBar(configuration, onClose)() },
                topBarOverlaysContent = topBarOverlaysContent,
                floatingActionButton = {
                    HintAndActionBarContent(
                        density,
                        with(density) { windowHeight.toPx() },
                        configuration,
                        dynamicSheetHeight,
                        model,
                    )
                },
                fabPosition = FabPosition.Center,
                actionBarBottomPadding = getActionBarBottomPadding(
                    actionBarHeight = windowWidth,
                    cornerLength = windowHeight,
                    useCase = useCase,
                ),
                sheetTopPadding = sheetPickHeight + aroundViewFinderHeight + dynamicSheetHeight.value,
                fabBottomPadding = calculateFabScreenBottomPadding(
                    actionBarHeight = windowWidth,
                    cornerLength = windowHeight,
                    useCase = useCase,
                ),
                shape = RoundedCornerShape(topStart = Constants.Ui.spacing, topEnd = Constants.Ui.spacing),
                sheetBackground = when (useCase) {
                    is MultipleScanningMode -> useCase.sheetContent.sheetColor.colorOrPalette()
                    is FindAndPickScanningMode -> useCase.sheetContent.sheetColor.colorOrPalette()
                    else -> configuration.palette.sbColorSurface.colorOrPalette()
                },
                sheetPeekHeight = sheetPickHeight,
                backgroundColor = backgroundColor,
                sheetContent = {
                    BarcodeScannerSheets(
                        model,
                        useCase,
                        coroutineScope,
                        sheetState
                    )
                },
                body = { PaddingContent(
                    modifier,
                    arOverlayVisible,
                    context,
                    configuration,
                    aroundViewFinderHeight.value,
                    dynamicSheetHeight,
                    model,
                    backgroundColor,
                    useCase,
                    barcodesFlow,
                    density,
                    skipPermissionCheck,
                    barcodeResultHandler,
                    coroutineScope,
                    sheetState,
                )(it) },
            )

            // Dialogs
            when (model) {
                is SingleScanningUseCaseViewModel -> {
                    // Dialogs are chosen by the runtime type of the view model, and any other view
                    // model type shows none.
                    SingleUseCaseDialogs(viewModel = model, configuration = configuration)
                }

                is MultipleScanningUseCaseViewModel -> {
                    MultipleUseCaseDialogs(viewModel = model, configuration = configuration)
                }

                is FindAndPickUseCaseViewModel -> {
                    FindAndPickUseCaseDialogs(viewModel = model, configuration = configuration)
                }

                else -> Unit
            }
        } else {
            // Trigger for user to grant camera permission
            GalleroCameraPermissionView(
                modifier = modifier,
                permissionConfig = configuration.cameraPermission,
                bottomPadding = 0.dp,
                onClose = remember(onClose) {
                    // Keyed on onClose, so the wrapper is rebuilt only when a different callback
                    // is passed in.
                    CanceledByUserAction(onClose = onClose)
                },
            )
        }
    }

    /**
     * Runs on the frame handler's calling thread and blocks it for the emit. Failures are ignored,
     * and the result is always false.
     */
    private fun MutableSharedFlow<BarcodeScanningResult>.emitBarcodeResult(
        result: FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>,
    ): Boolean {
        if (result is FrameHandlerResult.Success<BarcodeScanningResult>) {
            // A Success that holds a null value emits nothing. With replay 0, a value emitted
            // while no collector is subscribed is dropped.
            runBlocking { result.value?.let { this@emitBarcodeResult.emit(it) } }
        }
        return false
    }
}
