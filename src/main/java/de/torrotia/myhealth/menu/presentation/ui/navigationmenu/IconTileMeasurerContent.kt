/*
 * Wraps composable content so that the measurer's createDesignElements call runs right before it,
 * packaged as one composable object.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.Measurer

@PublishedApi
internal class IconTileMeasurerContent(private val measurer: Measurer, private val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Runs first on each composition, ahead of the wrapped content.
        measurer.createDesignElements()
        content()
    }
}
