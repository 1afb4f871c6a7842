/*
 * Holds one shared map from page id to window offset and size.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

internal class GalleroZoomScope {
    val pageBounds: MutableMap<String, Pair<Offset, Size>> = mutableMapOf()
}
