/*
 * Two-valued visibility state: the screen is either shown or hidden.
 */
package io.gallero.sdk.ui_v2.common.camera

sealed interface ScreenState {
    data object Shown : ScreenState
    data object Hidden : ScreenState
}
