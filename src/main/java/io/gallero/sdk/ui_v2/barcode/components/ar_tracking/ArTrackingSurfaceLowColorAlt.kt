/*
 * Separate stateless selector that returns the same sbColorSurfaceLow entry as
 * ArTrackingSurfaceLowColor for a given Palette.
 */
package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import io.gallero.sdk.ui_v2.common.Palette
import io.gallero.sdk.ui_v2.common.GalleroColor

internal object ArTrackingSurfaceLowColorAlt : (Palette) -> GalleroColor {
    override fun invoke(paletteColor: Palette): GalleroColor = paletteColor.sbColorSurfaceLow
}
