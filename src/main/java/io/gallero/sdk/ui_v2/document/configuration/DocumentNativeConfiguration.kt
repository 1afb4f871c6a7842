/*
 * Supplies document-flow composition locals and a top bar composable that maps a
 * GalleroLocalTopBar's title, color, cancel button, icon and actions onto GalleroDynamicTopBar.
 */
package io.gallero.sdk.ui_v2.document.configuration

import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import androidx.compose.runtime.Immutable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import io.gallero.sdk.ui_v2.common.components.GalleroDynamicTopBar

@Immutable
data class DocumentNativeConfiguration(
    val testField: Boolean = false,
)

internal val LocalDocumentNativeConfiguration: ProvidableCompositionLocal<DocumentNativeConfiguration> =
    compositionLocalOf { DocumentNativeConfiguration() }

/**
 * Without a provider, reads of this local fall back to a new empty mutable map.
 */
internal val LocalDocumentAnimationMetadata: ProvidableCompositionLocal<MutableMap<String, Any>> =
    compositionLocalOf { mutableMapOf<String, Any>() }

@Composable
internal fun TopBar(
    bar: GalleroLocalTopBar,
    isEnabled: Boolean = true,
    goBack: () -> Unit,
) {
    // A missing cancel button is replaced by a default ButtonConfiguration, and goBack is wrapped
    // in a new lambda before it is passed on.
    GalleroDynamicTopBar(
        modifier = Modifier.fillMaxWidth(),
        text = bar.title(),
        color = bar.color,
        enabled = isEnabled,
        configuration = bar.cancelButton() ?: ButtonConfiguration(),
        goBack = { goBack() },
        navBackIcon = bar.cancelButtonIcon(),
        actions = bar.actions,
    )
}
