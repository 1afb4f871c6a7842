package io.gallero.sdk.ui_v2.document.configuration

import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier

/**
 * CompositionLocal provider for key code events.
 * Usage:
 * - registerKeyCodeHandler - @Composable modifier to register a key code listener.
 *
 * Example:
 * Modifier.registerKeyCodeHandler("my-key") {
 *   // handle key code event
 *   true
 * }
 */
val LocalKeyCodeProvider: ProvidableCompositionLocal<KeyCodeLocalRegister> =
    compositionLocalOf { KeyCodeLocalRegister() }

/**
 * Registers provided `onKeyCode` handler by `key` providing `keyCode` transfer into the
 * `onKeyCode` callback. Returns the modifier for applying on the provider Composable.
 */
@Composable
public fun Modifier.registerKeyCodeHandler(key: String, onKeyCode: (keyCode: KeyEvent) -> Boolean): Modifier {
    LocalKeyCodeProvider.current.run {
        // Keyed only on key, so a new onKeyCode lambda with the same key keeps the first
        // registered one; changing key disposes the old entry first.
        DisposableEffect(key) {
            // A second registration under the same key overwrites the first, and disposing either
            // one clears the entry.
            mappedStrings[key] = OnKeyCodeListener(onKeyCode)
            onDispose {
                // Removes the entry on leaving composition or on a key change.
                mappedStrings.remove(key)
            }
        }
    }
    // Registration is a side effect; the modifier is returned unchanged.
    return this
}
