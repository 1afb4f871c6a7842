package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.common.activity.CanceledByUser
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.components.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Dismiss handling for the sheet: an expanded sheet is hidden in [scope],
// otherwise the screen is closed as canceled by the user.
internal class SheetDismissHandler(
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope,
    private val onClose: (CloseReason) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (sheetState.isExpanded()) {
            // hide() suspends until the sheet animation ends, so it runs in scope; while expanded,
            // a dismiss only collapses the sheet.
            scope.launch { sheetState.hide() }
        } else {
            onClose(CanceledByUser)
        }
    }
}
