/*
 * A UiAction event that carries the BarcodeItem it refers to and no other data.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

class BarcodeArClicked(val barcodeItem: BarcodeItem): UiAction
