/*
 * Provides helpers for Compose previews. galleroPreview supplies content with a GalleroTheme,
 * built from the given palette and a Localization of mappedStrings, through LocalGalleroTheme.
 * galleroRed returns a fixed color only while in inspection mode.
 */
package io.gallero.sdk.ui_v2.common.utils

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalInspectionMode
import io.gallero.sdk.ui_v2.common.Palette
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.Localization
import io.gallero.sdk.ui_v2.common.theme.GalleroTheme

@Composable
fun galleroPreview(
    palette: Palette? = Palette(),
    mappedStrings: Map<String, String>,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalGalleroTheme provides
            GalleroTheme(
                palette = palette,
                localization = Localization(mappedStrings),
            ),
        content = { content() }
    )
}

private val galleroRedColor = GalleroColor("#C8193C", false)

@SuppressLint("ComposableNaming")
@Composable
fun galleroRed(): GalleroColor {
    // check throws IllegalStateException with this message whenever LocalInspectionMode is false,
    // so calling galleroRed in a running app crashes instead of returning the color.
    check(LocalInspectionMode.current) {
        "GalleroRed should only be used in preview or in Gallero SDK internal demo!!!"
    }
    return galleroRedColor
}
