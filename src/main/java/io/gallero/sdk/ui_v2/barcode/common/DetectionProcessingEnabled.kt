package io.gallero.sdk.ui_v2.barcode.common

// Detection results are processed only while enabled, not blocked and with no dialog shown.
suspend fun detectionProcessingEnabled(
    enabled: Boolean,
    blocked: Boolean,
    dialog: FindAndPickUseCaseViewModel.FindAndPickDialog,
): Boolean {
    // Any dialog that is not equal to None stops processing.
    return enabled && dialog == FindAndPickUseCaseViewModel.None && !blocked
}
