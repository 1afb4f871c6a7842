package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.common.components.BottomSheetState

// Mirrors the bottom sheet's expanded flag onto the ViewModel's
// `cameraHovered`.
internal class CameraHoverSync(
    private val model: BaseBarcodeViewModel,
    private val sheetState: BottomSheetState,
) {
    fun sync() {
        // The value is read at call time, so it stays current only between sync() calls.
        model.cameraHovered.value = sheetState.isExpanded()
    }
}
