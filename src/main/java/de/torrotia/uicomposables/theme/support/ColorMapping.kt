/*
 * Pairs a light-mode color with a dark-mode color and returns the one for the given interface
 * mode; the when covers both modes exhaustively.
 */
package de.torrotia.uicomposables.theme.support

import androidx.compose.ui.graphics.Color

import de.torrotia.corporatetheme.theme.Theme

data class ColorMapping(
    val lightBackground: Color,
    val darkBackground: Color
) {

    fun interfaceMode(interfaceMode: Theme.UserInterfaceMode) = when (interfaceMode) {
        Theme.UserInterfaceMode.LIGHT -> lightBackground
        Theme.UserInterfaceMode.DARK -> darkBackground
    }
}
