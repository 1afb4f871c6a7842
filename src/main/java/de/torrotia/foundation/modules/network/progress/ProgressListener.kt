package de.torrotia.foundation.modules.network.progress

import androidx.annotation.AnyThread

/**
 * Listener to listen for the progress of a request, that can
 * be captured by wrapping the payload in a [ProgressRequestBody].
 *
 */
fun interface ProgressListener {
    /**
     * May be called on any thread, so implementations must not assume the main thread.
     */
    @AnyThread
    fun onProgress(completed: Long, total: Long)
}
