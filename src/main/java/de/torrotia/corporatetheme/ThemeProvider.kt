/*
 * Returns the theme for a Corporate value, building a new theme instance on every call.
 */
package de.torrotia.corporatetheme

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.corporatetheme.theme.Theme.Corporate
import de.torrotia.corporatetheme.theme.huk.HukTheme
import de.torrotia.corporatetheme.theme.huk24.Huk24Theme
import de.torrotia.corporatetheme.theme.vrk.VRKTheme

object ThemeProvider {
    fun getCorporateTheme(corporate: Corporate): Theme {
        // The when is used as a return value, so it must be exhaustive, and a new Corporate
        // constant will not compile without its own branch.
        return when (corporate) {
            Corporate.HUK -> HukTheme()
            Corporate.HUK_24 -> Huk24Theme()
            Corporate.VRK -> VRKTheme()
        }
    }
}
