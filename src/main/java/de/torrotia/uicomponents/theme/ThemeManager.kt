/*
 * Process-wide theme state that pushes changes to the UI. Setting currentTheme, or changing
 * userInterfaceMode to a different value, visits every registered activity. A Themeable activity
 * gets applyTheme, and each of its content view trees gets applyThemeToViewTree.
 */
package de.torrotia.uicomponents.theme

import android.app.Activity
import androidx.core.util.valueIterator
import de.torrotia.corporatetheme.ThemeProvider
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.uicomponents.extensions.contentViews
import de.torrotia.uicomponents.extensions.applyThemeToViewTree
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

object ThemeManager {
    /**
     * Reapplies the theme on every assignment, including the same theme or null.
     */
    var currentTheme: Theme? = null
        set(value) {
            field = value
            applyTheme()
        }
    var currentCorporate: Theme.Corporate? = null

    var userInterfaceMode by Delegates.observable(Theme.UserInterfaceMode.LIGHT) { _, oldMode, newMode ->
        if (oldMode != newMode) {
            applyTheme()
        }
    }

    private val registry = ThemeActivityRegistry()

    private fun applyTheme() {
        registry.getRegisteredActivities().valueIterator().forEach { reference: WeakReference<Activity> ->
            val activity = reference.get() ?: return@forEach

            (activity as? Themeable)?.applyTheme()

            activity.contentViews.forEach { viewReference ->
                val view = viewReference.get() ?: return@forEach
                view.applyThemeToViewTree()
            }
        }
    }

    fun initialiseTheme(corporate: Theme.Corporate, userInterfaceMode: Theme.UserInterfaceMode) {
        currentCorporate = corporate
        // The mode is set before the theme, so the final pass uses the new mode. A changed mode
        // adds an earlier pass that still uses the old theme.
        this.userInterfaceMode = userInterfaceMode
        currentTheme = ThemeProvider.getCorporateTheme(corporate)
    }

    fun registerForThemeChanges(activity: Activity) {
        registry.register(activity)
        // Repaints every registered activity, not only the one being added.
        applyTheme()
    }

    fun unregisterForThemeChanges(activity: Activity) {
        registry.unregister(activity)
    }
}
