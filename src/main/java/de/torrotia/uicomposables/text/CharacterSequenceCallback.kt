/*
 * Singleton callback taking a TextLayoutResult and doing nothing with it.
 */
package de.torrotia.uicomposables.text

import androidx.compose.ui.text.TextLayoutResult

internal object CharacterSequenceCallback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
