/*
 * Defines a click modifier with no ripple, built inside composed so it can remember state per use
 * site.
 */
package io.gallero.sdk.ui_v2.common.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clickable modifier without a ripple indication.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit = {}): Modifier =
    composed {
        // The interaction source survives recompositions, and the wrapper lambda is rebuilt only
        // when onClick changes.
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = remember(onClick) { { onClick() } }
        )
    }
