/*
 * Singleton no-op callback: invoking it with any TextLayoutResult does nothing.
 */
package de.torrotia.uicomposables.text

import androidx.compose.ui.text.TextLayoutResult

internal object Body2Callback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
