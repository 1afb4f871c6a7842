/*
 * Toggles a bottom sheet just as BottomSheetToggleAction does. Each call launches a coroutine in
 * the given scope, which hides the sheet when it is visible and shows it otherwise.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.common.components.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetToggleSecondAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetState
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            toggle()
        }
    }

    private suspend fun toggle() {
        when (state.isVisible()) {
            true -> state.hide()
            else -> state.show()
        }
    }
}
