/*
 * Declares a single, stateless UI action object for barcode submission.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

object BarcodeSubmit : UiAction
