/*
 * Defines a sealed set of commands that change barcode entries, most of which target a single
 * entry by uuid. Only UpdateImage, UpdateTimestamp, SetCount, CounterUp and CounterDown also
 * implement UiAction, so only those can be passed where a UiAction is expected.
 */
package io.gallero.sdk.ui_v2.barcode.common

import android.graphics.Bitmap
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.configuration.ExpectedBarcode
import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

sealed class BarcodeAction {
    class UpdateImage(
        val uuid: String,
        val image: Bitmap,
    ): BarcodeAction(), UiAction
    /**
     * Carries the whole item, a count and a timestamp flag instead of a uuid, and is not a
     * UiAction.
     */
    class AddBarcode(
        val barcodeItem: BarcodeItem,
        val count: Int,
        val withTimeStamp: Boolean
    ): BarcodeAction()

    class UpdateTimestamp(
        val uuid: String
    ) : BarcodeAction(), UiAction

    class RegisterExpectedBarcode(
        val barcodeItem: ExpectedBarcode
    ): BarcodeAction()

    class UpdateFormattedData( val uuid: String, val data: BarcodeFormattedData): BarcodeAction()
    class SetCount(val uuid: String, val count: Int,): BarcodeAction(), UiAction
    class CounterUp(val uuid: String): BarcodeAction(), UiAction
    class CounterDown(val uuid: String): BarcodeAction(), UiAction
    class DeleteBarcode(val uuid: String): BarcodeAction()
    object ClearAll : BarcodeAction()
}
