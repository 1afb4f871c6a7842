/*
 * A singleton UiAction carrying no data, so every use shares one instance.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

object BarcodeRetryMapping: UiAction
