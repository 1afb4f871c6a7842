/*
 * Returns a no-argument click action bound to one item that forwards it to onArBarcodeItemClick,
 * rebuilt only when the model or the item changes.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import io.gallero.sdk.barcode.entity.BarcodeItem

@Composable
internal fun rememberDefaultArItemClickAction(
    model: BaseBarcodeViewModel,
    item: BarcodeItem,
): () -> Unit {
    return remember(model, item) { { model.onArBarcodeItemClick(item) } }
}
