/*
 * Turns a bottom sheet expand request into a no-argument callback.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.common.components.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetExpandAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetState
) : () -> Unit {

    override fun invoke() {
        // Returns at once; expand runs in a coroutine launched in scope.
        scope.launch {
            state.expand()
        }
    }
}
