/*
 * Tracks the upload of one submission's pages and turns per-page byte counts into one overall
 * progress fraction. Page sizes are read from their files once, when the handler is built. Each
 * page's listener from createProgressListener adds only newly sent bytes, capped at that page's
 * size, to a running total shared by all listeners. After each such increase it emits a Progress
 * event through TransmissionEventProcessor on eventScope.
 */
package de.torrotia.myhealth.submission.transmission.data.support

import android.net.Uri
import androidx.core.net.toFile
import de.torrotia.foundation.modules.network.progress.ProgressListener
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.tracking.presentation.trackError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.min

internal class SubmissionProgressHandler(
    private val eventScope: CoroutineScope,
    private val submission: LocalSubmission,
) {

    private var totalTransmitted: Long = 0

    /**
     * If a page's file cannot be read, its size counts as 0, so that page's listener never reports
     * progress.
     */
    private val pageSizes: Map<String, Long> = submission.pages.associateWith { page ->
        runCatching { Uri.parse(page).toFile().length() }.getOrElse {
            trackError(it)
            0L
        }
    }

    private val totalSize: Float = pageSizes.values.sum().toFloat()

    private val transmittedPerPage: MutableMap<String, Long> = mutableMapOf()

    private fun emitEvent(progress: Float) {
        eventScope.launch {
            TransmissionEventProcessor.emit(TransmissionEvent.Progress(submission.identifier, progress))
        }
    }

    fun createProgressListener(page: String): ProgressListener {

        val pageSize = pageSizes[page] ?: 0L

        return ProgressListener { transmitted, _ ->

            val transmittedForPage = transmittedPerPage[page] ?: 0L

            // Example with a page size of 100 and 40 already counted: a report of 70 adds min(30,
            // 60) = 30, and a report of 130 adds only 60; repeated or lower reports give 0 or less
            // and are ignored.
            val transmittedSinceLastReport = min(transmitted - transmittedForPage, pageSize - transmittedForPage)

            if (transmittedSinceLastReport > 0) {
                transmittedPerPage[page] = min(transmitted, pageSize)
                totalTransmitted += transmittedSinceLastReport
                // The fraction is capped at 1.
                emitEvent(min(1f, totalTransmitted / this.totalSize))
            }
        }
    }
}
