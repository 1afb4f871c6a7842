/*
 * Accepts a string and does nothing, so it serves as an empty callback.
 */
package io.gallero.sdk.ui_v2.barcode.components

// no op callbacks
internal object NoOpStringCallback3 : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
