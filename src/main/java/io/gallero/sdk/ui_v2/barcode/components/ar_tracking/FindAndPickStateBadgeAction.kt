/*
 * Stateless callback object whose invoke has an empty body, so calling it has no effect.
 */
package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

internal object FindAndPickStateBadgeAction : () -> Unit {
    override fun invoke() {}
}
