/*
 * A stateless singleton UiAction with no payload, so every dispatch shares one instance.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

object BarcodeCancelError : UiAction
