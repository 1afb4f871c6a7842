/*
 * Adapts a plain text callback into a suspending one, forwarding each string unchanged.
 */
package io.gallero.sdk.ui_v2.document.screen

internal class TextHandler(
    private val onText: (String) -> Unit,
) : suspend (String) -> Unit {
    override suspend fun invoke(text: String) {
        onText(text)
    }
}
