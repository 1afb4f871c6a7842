/*
 * Composable wrapper that, each time it is invoked, first calls the measurer's
 * createDesignElements and only then emits the wrapped content.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutContent(
    private val measurer: Measurer,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        measurer.createDesignElements()
        content()
    }
}
