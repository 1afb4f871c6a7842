package io.gallero.sdk.ui_v2.document.screen.camera

/** Lets the session retake the current page. */
internal suspend fun DocumentCameraViewModel.retakePage() {
    // Suspends until the session's notifyResultShown call returns; nothing else happens here.
    cameraSession.notifyResultShown()
}
