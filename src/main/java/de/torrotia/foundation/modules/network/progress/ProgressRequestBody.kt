/*
 * Sends an in-memory byte array as an OkHttp request body in chunks of at most stepSize bytes.
 * After each chunk it flushes and tells the listener how many bytes have been written so far, out
 * of the array size.
 */
package de.torrotia.foundation.modules.network.progress

import kotlin.math.min
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A wrapper around the payload which listens for the request progress and
 * updates the attached [listener].
 *
 */
class ProgressRequestBody(
    private val content: ByteArray,
    private val mediaType: MediaType,
    private val listener: ProgressListener,
    private val stepSize: Int = PROGRESS_DEFAULT_STEP_SIZE,
) : RequestBody() {
    override fun contentLength(): Long {
        return content.size.toLong()
    }

    override fun contentType(): MediaType {
        return mediaType
    }

    override fun writeTo(sink: BufferedSink) {
        var currentProgress = 0

        // An empty array writes nothing and never calls the listener.
        while(currentProgress < content.size) {
            val remainingBytes = content.size - currentProgress
            // With the 524,288-byte default, 1,200,000 bytes go out as chunks of 524,288, 524,288
            // and 151,424, giving three progress calls.
            val currentWriteCount = min(remainingBytes, stepSize)

            sink.write(
                source = content,
                offset = currentProgress,
                byteCount = currentWriteCount,
            )
            sink.flush()

            currentProgress += currentWriteCount
            listener.onProgress(
                completed = currentProgress.toLong(),
                total = contentLength()
            )
        }
    }
}

/**
 * The default step size in bytes for each progress update.
 *
 */
private const val PROGRESS_DEFAULT_STEP_SIZE = 512 * 1024
