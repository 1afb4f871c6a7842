/*
 * A stateless function object that picks the surface colour from whichever CorporateColorScheme it
 * is given, so the choice of colour can be passed around as a value.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import androidx.compose.ui.graphics.Color
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

internal object SubmissionSurfaceColor : (CorporateColorScheme) -> Color {
    override fun invoke(colorScheme: CorporateColorScheme): Color {
        return colorScheme.surface
    }
}
