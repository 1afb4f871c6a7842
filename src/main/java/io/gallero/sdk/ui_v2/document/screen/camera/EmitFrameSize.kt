/*
 * Passes one camera frame into the view model's frame-size flow for its collectors.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import io.gallero.sdk.camera.FrameHandler

/** Publishes [frame] on [frameSizeFlow]. */
internal suspend fun DocumentCameraViewModel.emitFrameSize(frame: FrameHandler.Frame) {
    frameSizeFlow.emit(frame)
}
