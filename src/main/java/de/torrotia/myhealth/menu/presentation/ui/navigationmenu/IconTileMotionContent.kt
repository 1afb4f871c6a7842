/*
 * Wraps a composable lambda in a class, and invoking the class composes that content unchanged.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.MotionLayoutScope

@PublishedApi
internal class IconTileMotionContent(
    private val scope: MotionLayoutScope,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Adds no layout or state around it.
        content()
    }
}
