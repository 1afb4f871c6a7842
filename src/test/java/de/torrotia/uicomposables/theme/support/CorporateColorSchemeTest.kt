/*
 * Checks that CorporateColorScheme, built from HukTheme in a given UserInterfaceMode, maps
 * background, onBackground and secondary to black, white and the light accent in DARK mode, and to
 * the lightest neutral, black and the base accent in LIGHT mode. Each expected value wraps the
 * palette entry's raw color in a Compose Color before it is compared.
 */
package de.torrotia.uicomposables.theme.support

import androidx.compose.ui.graphics.Color
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.corporatetheme.theme.huk.HukTheme
import org.junit.Assert.assertEquals
import org.junit.Test

class CorporateColorSchemeTest {

    /**
     * A separate HukTheme instance from the ones under test, so each check compares Color values.
     */
    private val palette = HukTheme().colorPalette

    @Test
    fun darkModeTakesTheDarkColours() {
        val scheme = CorporateColorScheme(HukTheme(), Theme.UserInterfaceMode.DARK)

        assertEquals(Color(palette.shade.black.color), scheme.background)
        assertEquals(Color(palette.shade.white.color), scheme.onBackground)
        assertEquals(Color(palette.accent.light.color), scheme.secondary)
    }

    @Test
    fun lightModeTakesTheLightColours() {
        val scheme = CorporateColorScheme(HukTheme(), Theme.UserInterfaceMode.LIGHT)

        assertEquals(Color(palette.neutral.lightest.color), scheme.background)
        assertEquals(Color(palette.shade.black.color), scheme.onBackground)
        assertEquals(Color(palette.accent.base.color), scheme.secondary)
    }
}
