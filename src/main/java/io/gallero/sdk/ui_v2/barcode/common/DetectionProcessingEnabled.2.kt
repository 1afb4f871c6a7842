package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.barcode.common.model.ManualEditDialogData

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
