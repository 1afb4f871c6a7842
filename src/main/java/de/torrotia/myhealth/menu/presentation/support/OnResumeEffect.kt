/*
 * Bridges the Android lifecycle into Compose by observing ON_RESUME events.
 */
package de.torrotia.myhealth.menu.presentation.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls [callback] each time the composition's lifecycle owner is resumed, the first resume
 * included.
 */
@Composable
fun OnResumeEffect(callback: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Lets the observer call the newest callback after recompositions without registering again.
    val currentCallback = rememberUpdatedState(callback)
    // Keyed on the owner: a new owner removes the old observer and registers a new one. Adding an
    // observer to an already resumed lifecycle replays ON_RESUME, which is how the first resume is
    // caught.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentCallback.value()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
