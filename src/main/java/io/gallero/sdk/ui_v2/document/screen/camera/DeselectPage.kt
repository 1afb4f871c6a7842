package io.gallero.sdk.ui_v2.document.screen.camera

/** Passes `null` to the session's page selection. */
internal suspend fun DocumentCameraViewModel.deselectPage() {
    // Suspends until the session's showReview call with null returns.
    cameraSession.showReview(null)
}
