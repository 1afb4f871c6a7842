package io.gallero.sdk.ui_v2.document.screen.camera

/** Lets the session retake the current page. */
internal suspend fun DocumentCameraViewModel.retakePage() {
    // Suspends until the session's retakePage call returns; nothing else happens here.
    session.retakePage()
}
