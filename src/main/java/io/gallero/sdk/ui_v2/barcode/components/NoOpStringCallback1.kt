/*
 * Ignores its string argument and acts as a reusable no-op callback.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object NoOpStringCallback1 : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
