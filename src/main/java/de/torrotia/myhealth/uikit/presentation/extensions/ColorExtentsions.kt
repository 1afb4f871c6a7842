/*
 * Wraps an ARGB Int as a Compose Color.
 */
package de.torrotia.myhealth.uikit.presentation.extensions

import androidx.compose.ui.graphics.Color

fun Int.toColor(): Color {
    return Color(this)
}
