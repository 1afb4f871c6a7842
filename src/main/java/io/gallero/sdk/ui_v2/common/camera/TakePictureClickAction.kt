/*
 * Stateless UI action that signals a take-picture click and carries no payload.
 */
package io.gallero.sdk.ui_v2.common.camera

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

object TakePictureClickAction : UiAction
