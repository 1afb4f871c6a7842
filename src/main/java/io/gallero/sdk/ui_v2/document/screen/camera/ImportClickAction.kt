/*
 * Stateless UI action singleton, so every use shares one instance and compares by identity.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

public object ImportClickAction: UiAction
