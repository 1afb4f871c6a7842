/*
 * Supplies the page preview background by returning the palette's sbColorSurfaceLow entry and
 * ignoring every other palette color.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import io.gallero.sdk.ui_v2.common.Palette
import io.gallero.sdk.ui_v2.common.GalleroColor

private class PagePreviewBackgroundColor : (Palette) -> GalleroColor {
    override fun invoke(palette: Palette): GalleroColor {
        return palette.sbColorSurfaceLow
    }
}
