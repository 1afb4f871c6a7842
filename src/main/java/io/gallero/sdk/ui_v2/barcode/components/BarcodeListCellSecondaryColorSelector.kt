/*
 * Maps a Palette to its sbColorSurfaceLow colour, exposed as one shared function instance held by
 * the companion object.
 */
package io.gallero.sdk.ui_v2.barcode.components

import io.gallero.sdk.ui_v2.common.Palette
import io.gallero.sdk.ui_v2.common.GalleroColor

private class BarcodeListCellSecondaryColorSelector : (Palette) -> GalleroColor {
    override fun invoke(palette: Palette): GalleroColor = palette.sbColorSurfaceLow
    companion object {
        val secondaryColorSelector = BarcodeListCellSecondaryColorSelector()
    }
}
