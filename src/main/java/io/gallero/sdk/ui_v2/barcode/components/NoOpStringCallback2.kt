/*
 * Ignores the string it receives, so it works as a do-nothing callback.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object NoOpStringCallback2 : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
