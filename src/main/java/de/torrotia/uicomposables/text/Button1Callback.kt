/*
 * Shared stateless object typed as a TextLayoutResult handler, with an empty body.
 */
package de.torrotia.uicomposables.text

import androidx.compose.ui.text.TextLayoutResult

internal object Button1Callback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
