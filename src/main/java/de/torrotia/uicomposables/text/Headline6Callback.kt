/*
 * Singleton that can stand wherever a TextLayoutResult callback is expected, doing nothing.
 */
package de.torrotia.uicomposables.text

import androidx.compose.ui.text.TextLayoutResult

internal object Headline6Callback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
