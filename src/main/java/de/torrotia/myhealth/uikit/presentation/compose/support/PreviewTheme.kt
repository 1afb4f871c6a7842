/*
 * Wraps preview content in the corporate theme, choosing dark or light interface mode from whether
 * the current context reports night mode as active.
 */
package de.torrotia.myhealth.uikit.presentation.compose.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.uikit.presentation.ui.extensions.isNightModeActive
import de.torrotia.uicomposables.theme.CorporateTheme

@Composable
fun PreviewTheme(
    content: @Composable () -> Unit
) {
    val userInterfaceMode = if (LocalContext.current.isNightModeActive()) {
        Theme.UserInterfaceMode.DARK
    } else {
        Theme.UserInterfaceMode.LIGHT
    }

    // The corporate variant is fixed, so only the light or dark mode follows the device setting.
    CorporateTheme(corporate = Theme.Corporate.HUK, userInterfaceMode = userInterfaceMode, content = content)
}
