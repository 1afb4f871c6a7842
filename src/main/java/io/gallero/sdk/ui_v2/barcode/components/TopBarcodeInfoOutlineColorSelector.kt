/*
 * Singleton (Palette) -> GalleroColor that returns the given palette's sbColorOutline color on
 * each call.
 */
package io.gallero.sdk.ui_v2.barcode.components

import io.gallero.sdk.ui_v2.common.Palette
import io.gallero.sdk.ui_v2.common.GalleroColor

internal object TopBarcodeInfoOutlineColorSelector : ((Palette) -> GalleroColor) {
    override fun invoke(paletteColor: Palette): GalleroColor {
        return paletteColor.sbColorOutline
    }
}
