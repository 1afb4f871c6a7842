/*
 * Shows a camera preview in Compose, driven by the state flows of a GalleroComposeCameraViewModel.
 * The screen-lifecycle hook sets cameraScreenState to Shown on resume and on first composition,
 * and to Hidden on pause and on disposal. The camera composable draws nothing unless that state is
 * Shown; otherwise it passes each collected setting to GalleroComposeCameraView. When the camera
 * opens, its supported zoom range is written back to the view model, and pinch gestures go to the
 * view model's handler. A separate helper runs an action once a permission is granted, or requests
 * the permission.
 */
package io.gallero.sdk.ui_v2.common.camera

import android.view.View
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.ui.camera.GalleroCameraXView
import io.gallero.sdk.ui_v2.common.CameraModule
import io.gallero.sdk.ui_v2.common.CameraPreviewMode
import io.gallero.sdk.ui_v2.common.OrientationLockMode
import kotlinx.coroutines.CoroutineScope

@Composable
fun BoxWithConstraintsScope.GalleroComposeCamera(
    modifier: Modifier = Modifier.fillMaxSize(),
    viewModel: GalleroComposeCameraViewModel,
    backgroundColor: Color = Color.Black,
    finderConfiguration: FinderConfiguration? = null,
    content: @Composable (() -> Unit)? = null,
    freezeFrameView: View? = null,
    onCapture: ((ByteArray, CaptureInfo) -> Unit) = { _, _ -> },
    onCameraViewInit: (GalleroCameraXView) -> Unit = {},
    onCameraView: (GalleroCameraXView) -> Unit = {},
) {
    // This call must come before the early return. It keeps the lifecycle observer registered
    // while the camera is hidden, so a later resume can set the state back to Shown.
    viewModel.handleScreenLifecycle()
    // While the state is not Shown, the composable returns early and none of the flows below are
    // collected. When the state becomes Shown, recomposition collects them and builds the camera
    // view.
    if (viewModel.cameraScreenState.collectAsState().value != ScreenState.Shown) return
    val flashEnabled = viewModel.flashEnabled.collectAsState().value
    val snapAnimationEnabled = viewModel.snapAnimationEnabled.collectAsState().value
    val previewEnabled = viewModel.previewEnabled.collectAsState().value
    val minFocusDistanceLock = viewModel.minFocusDistanceLock.collectAsState().value
    val zoomRange = viewModel.zoomRange.collectAsState().value
    val zoomState = viewModel.zoomState.collectAsState().value
    val touchToFocusEnabled = viewModel.touchToFocusEnabled.collectAsState().value
    val orientationLockMode = viewModel.orientationLockMode.collectAsState().value
    val cameraPreviewMode = viewModel.cameraPreviewMode.collectAsState().value
    val cameraModule = viewModel.cameraModule.collectAsState().value
    val pinchToZoomEnabled = viewModel.pinchToZoomEnabled.collectAsState().value
    // These two values are read directly instead of through collectAsState, so changing them does
    // not trigger recomposition.
    val captureQualityPrioritization = viewModel.captureQualityPrioritization
    val takePictureAction = viewModel.takePictureAction

    // onCameraOpened stores the camera's supported zoom range in the view model before the
    // caller's onCameraView callback runs.
    GalleroComposeCameraView(
        modifier = modifier,
        backgroundColor = backgroundColor,
        configuration = finderConfiguration,
        contentView = freezeFrameView,
        content = content,
        previewEnabled = previewEnabled,
        takePictureFlow = takePictureAction,
        prioritization = captureQualityPrioritization,
        torchEnabled = flashEnabled,
        snapFlashEnabled = snapAnimationEnabled,
        camera2InteropEnabled = minFocusDistanceLock,
        zoomValue = zoomState,
        zoomRange = zoomRange,
        pinchToZoomEnabled = pinchToZoomEnabled,
        autoFocusOnTouch = touchToFocusEnabled,
        orientationLockMode = orientationLockMode,
        cameraModule = cameraModule,
        previewMode = cameraPreviewMode,
        onViewReady = onCameraViewInit,
        onCameraOpened = {
            viewModel.supportedZoomRange = it.supportedZoomRange
            onCameraView(it)
        },
        onPinchZoom = viewModel::onPinchToZoom,
        onCapture = onCapture,
    )
}

/**
 * Runs [action] when the permission is granted, otherwise requests the permission.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun checkPermission(
    permissionState: PermissionState,
    action: CoroutineScope.() -> Unit
) {
    // Only the Granted status runs the action. Any other status, such as denied, falls through to
    // a permission request.
    if (permissionState.status is PermissionStatus.Granted) {
        // Because action is one of the keys, passing a new lambda instance cancels the running
        // effect and starts it again.
        LaunchedEffect(true, action)
    } else {
        // SideEffect runs after every successful recomposition. While the permission is not
        // granted, each recomposition launches the request again.
        SideEffect { permissionState.launchPermissionRequest() }
    }
}

/**
 * Lifecycle-aware camera feed visibility controller
 */
@Composable
fun GalleroComposeCameraViewModel.handleScreenLifecycle() {

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Listen to lifecycle events (onResume/onPause)
    DisposableEffect(true) {
        // When the observer is added, the lifecycle brings it up to the current state. So if the
        // owner is already resumed, onResume fires at once.
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                cameraScreenState.value = ScreenState.Shown
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)

                // Hide camera view on pause
                cameraScreenState.value = ScreenState.Hidden
            }
        }
        lifecycle.addObserver(observer)
        // The observer is removed when this composable leaves composition, so no state changes
        // come from it afterwards.
        onDispose { lifecycle.removeObserver(observer) }
    }

    // Initially show camera view
    LaunchedEffect(true) {
        // This runs once on entry, whatever the lifecycle state is, so the camera shows without
        // waiting for a resume event.
        cameraScreenState.value = ScreenState.Shown
    }

    // On leave screen
    DisposableEffect(true) {
        // Setting Hidden on disposal means that a later return to the screen starts hidden until
        // the launch effect or a resume sets Shown again.
        onDispose {
            // Hide camera view on dispose
            cameraScreenState.value = ScreenState.Hidden
        }
    }
}
