/*
 * Remembers a no-argument action that passes this item to the model's onArBarcodeItemClick, keyed
 * on the item alone, so only a new item rebuilds it.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import io.gallero.sdk.barcode.entity.BarcodeItem

@Composable
private fun rememberFindAndPickArItemClick1(model: FindAndPickUseCaseViewModel, item: BarcodeItem): () -> Unit {
    return remember(item) { { model.onArBarcodeItemClick(item) } }
}
