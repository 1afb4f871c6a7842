package io.gallero.sdk.ui.camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Implementation of a minimalistic custom lifecycle owner.
 *
 * This custom owner allows handling the LifecycleOwner dependency even if the container does not
 * provide it.
 */
class CustomCameraLifecycleOwner : LifecycleOwner {

    @JvmField
    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Moves the registry to DESTROYED. Nothing in this class moves it to CREATED or RESUMED, so
     * that is left to the holder of lifecycleRegistry.
     */
    fun destroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
