/*
 * A payload-free singleton UiAction, so it can be matched by identity.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

object BarcodeRestart : UiAction
