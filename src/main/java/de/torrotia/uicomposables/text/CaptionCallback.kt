/*
 * Empty TextLayoutResult callback, one shared instance, with no side effects.
 */
package de.torrotia.uicomposables.text

import androidx.compose.ui.text.TextLayoutResult

internal object CaptionCallback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
