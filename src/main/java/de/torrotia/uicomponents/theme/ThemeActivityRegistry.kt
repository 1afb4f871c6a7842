/*
 * Holds activities weakly, keyed by registryIdentifier, so ThemeManager can reach the live screens
 * without keeping them in memory.
 */
package de.torrotia.uicomponents.theme

import android.app.Activity
import android.util.SparseArray
import de.torrotia.uicomponents.extensions.registryIdentifier
import java.lang.ref.WeakReference

class ThemeActivityRegistry {
    private val registeredActivities = SparseArray<WeakReference<Activity>>()

    /**
     * Returns the backing array itself; ThemeManager iterates over it directly.
     */
    fun getRegisteredActivities() = registeredActivities

    fun register(activity: Activity) {
        val registryIdentifier = activity.registryIdentifier
        // Removing the key first means a repeated registration leaves exactly one entry for that
        // identifier.
        registeredActivities.remove(registryIdentifier)
        registeredActivities.append(registryIdentifier, WeakReference(activity))
    }

    fun unregister(activity: Activity) {
        val registryIdentifier = activity.registryIdentifier
        registeredActivities.remove(registryIdentifier)
    }
}
