/*
 * Single restyle hook that ThemeManager calls on activities and that TextView implements.
 */
package de.torrotia.uicomponents.theme

interface Themeable {
    fun applyTheme()
}
