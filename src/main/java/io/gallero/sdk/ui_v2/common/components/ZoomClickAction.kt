/*
 * Marker UI action with no data, used as a single shared instance.
 */
package io.gallero.sdk.ui_v2.common.components

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

object ZoomClickAction : UiAction
