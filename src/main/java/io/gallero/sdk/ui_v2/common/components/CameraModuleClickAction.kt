/*
 * Singleton UiAction with no data, so every dispatch is the same instance.
 */
package io.gallero.sdk.ui_v2.common.components

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

object CameraModuleClickAction : UiAction
