/*
 * Reads the sbColorSurfaceLow entry from whatever palette it is given, as a stateless singleton
 * function object.
 */
package io.gallero.sdk.ui_v2.barcode.components

import io.gallero.sdk.ui_v2.common.Palette
import io.gallero.sdk.ui_v2.common.GalleroColor

internal object FindAndPickBarcodeListCellSurfaceColor : (Palette) -> GalleroColor {
    override fun invoke(paletteColor: Palette): GalleroColor =
        paletteColor.sbColorSurfaceLow
}
