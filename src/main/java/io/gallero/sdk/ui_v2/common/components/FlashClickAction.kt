/*
 * A UiAction with no state, so every use refers to the same single instance.
 */
package io.gallero.sdk.ui_v2.common.components

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

object FlashClickAction : UiAction
