package io.gallero.sdk.ui_v2.common.camera

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import io.gallero.sdk.ui_v2.common.AspectRatio

/**
 * Configuration for the finder view.
 * Defines the visual attributes of the finder view.
 *
 * All parameters are optional.
 */
interface IFinderConfiguration {
    /**
     * Every property is nullable, and FinderConfiguration defaults each one to null, so a
     * configuration may set any subset of these attributes and leave the rest unset.
     */
    val overlayColor: Color?
    val strokeColor: Color?
    val strokeWidth: Dp?
    val cornerRadius: Dp?

    val aspectRatio: AspectRatio?

    /**
     * Insets to be applied to the preview view.
     */
    val previewInsets: PaddingValues?


    /**
     * The safe area insets, the positions of the UI controls around the finder.
     */
    val safeAreaInsets: PaddingValues?

    val finderContent: @Composable (() -> Unit)?
    val bottomContent: @Composable (() -> Unit)?
    val topContent: @Composable (() -> Unit)?

}
