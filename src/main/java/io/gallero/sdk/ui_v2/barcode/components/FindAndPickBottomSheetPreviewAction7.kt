/*
 * Singleton no-argument action whose empty body makes every invocation do nothing.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object FindAndPickBottomSheetPreviewAction7 : () -> Unit {
    override fun invoke() {}
}
