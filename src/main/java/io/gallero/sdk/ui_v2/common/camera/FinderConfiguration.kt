package io.gallero.sdk.ui_v2.common.camera

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import io.gallero.sdk.ui_v2.common.AspectRatio

/**
 * Default implementation of [IFinderConfiguration].
 *
 * All parameters are optional and default to null.
 */
public data class FinderConfiguration(
    override val overlayColor: Color? = null,
    override val strokeColor: Color? = null,
    override val strokeWidth: Dp? = null,
    override val cornerRadius: Dp? = null,
    override val aspectRatio: AspectRatio? = null,
    override val previewInsets: PaddingValues? = null,
    override val safeAreaInsets: PaddingValues? = null,
    override val bottomContent: @Composable (() -> Unit)? = null,
    override val topContent: @Composable (() -> Unit)? = null,
    override val finderContent: @Composable (() -> Unit)? = null
) : IFinderConfiguration
