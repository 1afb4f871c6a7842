/*
 * Singleton TextLayoutResult callback whose invoke returns immediately without reading its
 * argument.
 */
package de.torrotia.uicomposables.text

import androidx.compose.ui.text.TextLayoutResult

internal object Button2Callback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
