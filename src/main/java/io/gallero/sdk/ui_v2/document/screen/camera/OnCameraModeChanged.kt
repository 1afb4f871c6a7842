package io.gallero.sdk.ui_v2.document.screen.camera

/**
 * Receives each combined change of the camera screen mode and its accompanying value;
 * nothing is done with them here.
 */
internal fun DocumentCameraViewModel.onCameraModeChanged(
    mode: IDocumentCameraSession.CameraScreenMode,
    value: Int
) {
    // Both arguments are ignored, so calling this has no effect.
    Unit
}
