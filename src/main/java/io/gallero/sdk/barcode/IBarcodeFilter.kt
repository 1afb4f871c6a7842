/*
 * Implementations must keep only serializable state, since this extends Serializable.
 */
package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeItem
import java.io.Serializable

interface IBarcodeFilter : Serializable {
    fun accept(barcode: BarcodeItem): Boolean
}
