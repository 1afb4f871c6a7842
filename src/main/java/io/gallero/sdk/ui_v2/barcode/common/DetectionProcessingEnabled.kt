package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.barcode.common.model.ManualEditDialogData

// Detection results are processed only while enabled, not blocked and with no dialog shown.
suspend fun detectionProcessingEnabled(
    enabled: Boolean,
    blocked: Boolean,
    dialog: FindAndPickUseCaseViewModel.FindAndPickDialog,
): Boolean {
    // Any dialog that is not equal to None stops processing.
    return enabled && dialog == FindAndPickUseCaseViewModel.None && !blocked
}

/**
 * True only when detection is on, not paused, not processing, and no manual-edit dialog data is
 * set.
 */
internal suspend fun detectionProcessingEnabled(
    detectionEnabled: Boolean,
    isProcessing: Boolean,
    manualEditData: ManualEditDialogData?,
    isPaused: Boolean
): Boolean =
    detectionEnabled && !isPaused && !isProcessing && manualEditData == null
