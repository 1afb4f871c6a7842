/*
 * A string callback that discards every message it receives.
 */
package io.gallero.sdk.ui_v2.document.screen

internal object NoOpStringAction : (String) -> Unit {
    override fun invoke(message: String) = Unit
}
