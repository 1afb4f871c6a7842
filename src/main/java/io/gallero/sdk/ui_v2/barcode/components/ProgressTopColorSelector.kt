/*
 * Function object mapping any Palette to its sbColorOutline, passed where a (Palette) ->
 * GalleroColor is expected.
 */
package io.gallero.sdk.ui_v2.barcode.components

import io.gallero.sdk.ui_v2.common.Palette
import io.gallero.sdk.ui_v2.common.GalleroColor

internal object ProgressTopColorSelector : ((Palette) -> GalleroColor) {
    override fun invoke(paletteColor: Palette): GalleroColor {
        return paletteColor.sbColorOutline
    }
}
