/*
 * Supplies the auto-mirrored back-arrow vector as a function object, so the arrow flips direction
 * in right-to-left layouts.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

internal object ReviewBackIcon : () -> ImageVector {
    override fun invoke(): ImageVector {
        return Icons.AutoMirrored.Filled.ArrowBack
    }
}
