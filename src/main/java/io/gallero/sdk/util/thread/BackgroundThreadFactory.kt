/*
 * Creates daemon threads with a fixed priority and numbered names, so background work run on them
 * never keeps the JVM alive by itself.
 */
package io.gallero.sdk.util.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class BackgroundThreadFactory @JvmOverloads constructor(
        val threadPriority: Int = DEFAULT_PRIORITY,
        val threadNamePrefix: String = DEFAULT_NAME_PREFIX
) : ThreadFactory {
    private val threadCounter = AtomicInteger(0)

    companion object {
        const val DEFAULT_PRIORITY: Int = 4
        const val DEFAULT_NAME_PREFIX: String = "WORKER_THREAD_"
    }

    override fun newThread(r: Runnable): Thread {
        val result = Thread(r)
        result.priority = threadPriority
        // The atomic counter gives every thread from this factory a distinct suffix starting at 1,
        // even when threads are created concurrently.
        result.name = threadNamePrefix + threadCounter.incrementAndGet()
        result.isDaemon = true
        return result
    }
}
