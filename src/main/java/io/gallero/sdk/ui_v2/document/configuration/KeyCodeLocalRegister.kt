package io.gallero.sdk.ui_v2.document.configuration

import android.view.KeyEvent
import androidx.compose.runtime.Immutable

/**
 * Holds key event listeners by key and dispatches key events to them.
 */
@Immutable
class KeyCodeLocalRegister(
    val mappedStrings: MutableMap<String, OnKeyCodeListener> = LinkedHashMap()
) {

    // Returns true as soon as one listener handles the event.
    fun onKeyCode(keyEvent: KeyEvent): Boolean {
        // With the default LinkedHashMap, listeners are tried in insertion order. A listener that
        // returns true stops dispatch, so later listeners never see that event.
        for (keyCodeListener in mappedStrings.values) {
            if (keyCodeListener.onKeyCode.invoke(keyEvent)) {
                return true
            }
        }
        // Also returned when no listeners are registered.
        return false
    }
}
