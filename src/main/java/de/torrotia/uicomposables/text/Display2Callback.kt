/*
 * Stateless object matching the TextLayoutResult-to-Unit type that ignores its input.
 */
package de.torrotia.uicomposables.text

import androidx.compose.ui.text.TextLayoutResult

internal object Display2Callback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
