/*
 * Sets Compose content for a ThemedActivity inside the corporate theme and colours the status and
 * navigation bars from that theme's colour scheme before drawing the content. The navigation bar
 * defaults to the background colour, and the short overload passes one selector for both bars.
 */
package de.torrotia.myhealth.uikit.presentation.ui.extensions

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.uikit.presentation.ui.ThemedActivity
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporateColorScheme
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

fun ThemedActivity.setThemedContent(
    parent: CompositionContext? = null,
    backgroundColor: (CorporateColorScheme) -> Color,
    navigationBarColor: (CorporateColorScheme) -> Color = backgroundColor,
    content: @Composable () -> Unit
) {
    setContent(parent) {
        // Reads the mode captured in ThemedActivity.onCreate rather than the live preference, so a
        // changed preference takes effect through the recreate in onResume.
        CorporateTheme(corporate = Theme.Corporate.HUK, userInterfaceMode = currentUserInterfaceMode) {
            val systemUiController = rememberSystemUiController()

            // Both selectors get the scheme of the enclosing CorporateTheme, so bar colours follow
            // its light or dark mode.
            systemUiController.setStatusBarColor(
                color = backgroundColor(corporateColorScheme)
            )

            systemUiController.setNavigationBarColor(
                color = navigationBarColor(corporateColorScheme)
            )

            content()
        }
    }
}

fun ThemedActivity.setThemedContent(
    parent: CompositionContext? = null,
    systemBarColor: (CorporateColorScheme) -> Color,
    content: @Composable () -> Unit
) = setThemedContent(parent, systemBarColor, systemBarColor, content)
