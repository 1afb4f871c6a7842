/*
 * Wraps a composable so that calling the instance renders that content unchanged.
 */
package io.gallero.sdk.ui_v2.common.camera

import androidx.compose.runtime.Composable

class FinderConfigSectionEight(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        content.invoke()
    }
}
