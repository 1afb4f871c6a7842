/*
 * Singleton TextLayoutResult callback that ignores its argument and returns Unit.
 */
package de.torrotia.uicomposables.text

import androidx.compose.ui.text.TextLayoutResult

internal object Subhead1Callback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
