/*
 * Returns an item click handler forwarding to onArBarcodeItemClick, remembered per model so
 * recompositions reuse one lambda until the model changes.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import io.gallero.sdk.barcode.entity.BarcodeItem

@Composable
internal fun rememberDefaultArItemClick(model: BaseBarcodeViewModel): (BarcodeItem) -> Unit {
    return remember(model) { { item -> model.onArBarcodeItemClick(item) } }
}
