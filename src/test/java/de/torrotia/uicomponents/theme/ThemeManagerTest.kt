/*
 * Checks that ThemeManager recolours the text of a registered activity. The text is recoloured
 * when the interface mode changes, and also when a theme is first set after the text was created.
 * Each test unregisters and resets the mode to LIGHT, because ThemeManager's state carries over to
 * the next test.
 */
package de.torrotia.uicomponents.theme

import android.app.Activity
import android.app.Application
import android.graphics.Color
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.uicomponents.text.Body1
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeManagerTest {

    @Test
    fun switchingToDarkModeRecoloursTheTextOfARegisteredActivity() {
        ThemeManager.initialiseTheme(Theme.Corporate.HUK, Theme.UserInterfaceMode.LIGHT)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val text = Body1(activity)
        activity.setContentView(text)
        // Registering is what ties this activity's views to later theme changes.
        ThemeManager.registerForThemeChanges(activity)
        assertEquals(Color.BLACK, text.currentTextColor)

        // Changing the mode alone, with no call on the activity, must recolour the text right
        // away.
        ThemeManager.userInterfaceMode = Theme.UserInterfaceMode.DARK

        assertEquals(Color.WHITE, text.currentTextColor)
        ThemeManager.unregisterForThemeChanges(activity)
        // LIGHT is restored so the next test starts from the state the first test assumes.
        ThemeManager.userInterfaceMode = Theme.UserInterfaceMode.LIGHT
    }

    @Test
    fun aThemeSetAfterTheTextWasMadeRecoloursIt() {
        // With no theme, the text is created uncoloured by any theme.
        ThemeManager.currentTheme = null
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val text = Body1(activity)
        activity.setContentView(text)
        ThemeManager.registerForThemeChanges(activity)

        // Setting the theme afterwards must still reach text that already exists.
        ThemeManager.initialiseTheme(Theme.Corporate.HUK, Theme.UserInterfaceMode.DARK)

        assertEquals(Color.WHITE, text.currentTextColor)
        ThemeManager.unregisterForThemeChanges(activity)
        ThemeManager.userInterfaceMode = Theme.UserInterfaceMode.LIGHT
    }
}
