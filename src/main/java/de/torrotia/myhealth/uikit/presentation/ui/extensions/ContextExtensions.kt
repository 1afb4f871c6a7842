/*
 * Resolves the light or dark mode, preferring the application setting's mode and falling back to
 * the one matching the system night mode.
 */
package de.torrotia.myhealth.uikit.presentation.ui.extensions

import android.content.Context
import android.content.res.Configuration
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.foundation.presentation.extension.applicationDelegate

fun Context.getPreferredUiMode(): Theme.UserInterfaceMode {
    val fallBackUiMode = if (isNightModeActive()) {
        Theme.UserInterfaceMode.DARK
    } else {
        Theme.UserInterfaceMode.LIGHT
    }
    return applicationDelegate?.applicationInformation?.applicationSetting?.userInterfaceMode?.associatedUiMode ?: fallBackUiMode
}

fun Context.isNightModeActive(): Boolean {
    // Masking keeps only the night bits of uiMode, so other flags do not affect the result.
    return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
