/*
 * Internal object implementing a TextLayoutResult handler whose invoke does nothing.
 */
package de.torrotia.uicomposables.text

import androidx.compose.ui.text.TextLayoutResult

internal object CorporateTextCallback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
