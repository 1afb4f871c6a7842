/*
 * A composable class wrapper whose invocation simply composes the lambda it was built with.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.MotionLayoutScope

@PublishedApi
internal class IconTileMotionContent2(
    private val scope: MotionLayoutScope,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is composed before or after the content.
        content()
    }
}
