/*
 * Holds a key-event callback that registerKeyCodeHandler stores per key; by default the callback
 * returns false.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.view.KeyEvent

class OnKeyCodeListener(val onKeyCode: (KeyEvent) -> Boolean = { false })
