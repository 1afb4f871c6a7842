/*
 * Immutable display state for one barcode entry; count starts at 1 and expectedCount defaults to
 * Int.MAX_VALUE.
 */
package io.gallero.sdk.ui_v2.barcode.common.model

import android.graphics.Bitmap
import androidx.compose.runtime.Immutable
import io.gallero.sdk.barcode.entity.BarcodeItem

@Immutable
data class BarcodeFormattedData(
    val uuid: String,
    val title: String,
    val subtitle: String,
    val barcodeImage: String? = null,
    val barcodeImageBitmap: Bitmap? = null,
    val count: Int = 1,
    val expectedCount: Int = Int.MAX_VALUE,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val barcodeItem: BarcodeItem? = null,
    val canReset: Boolean = false,
    val timestamp: Long? = null
)
