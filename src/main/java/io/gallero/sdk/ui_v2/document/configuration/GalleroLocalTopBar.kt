/*
 * Holds top bar settings, where the title, the cancel button and its icon are lambdas called on
 * each read, and actions is a composable drawn inside a RowScope.
 */
package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText

/**
 * By default the cancel button lambda yields null and actions draws nothing.
 */
data class GalleroLocalTopBar(
    val title: () -> StyledText = { StyledText(false, "") },
    val cancelButton: () -> ButtonConfiguration? = { null },
    val cancelButtonIcon: () -> ImageVector = { Icons.Default.Close },
    val color: GalleroColor = GalleroColor("?sbColorPrimary"),
    val actions: @Composable RowScope.() -> Unit = {}
)
