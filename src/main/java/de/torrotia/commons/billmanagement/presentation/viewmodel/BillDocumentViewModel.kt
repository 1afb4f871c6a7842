/*
 * Decrypts a stored page image, downsamples it off the main thread and exposes it to Compose as
 * observable state. loadImage skips the path already shown, cancels any earlier load and starts a
 * new one on a shared background scope. On success it switches to Main to record the path and
 * publish the bitmap; on failure it reports the error and leaves the state unchanged.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import de.torrotia.commons.billmanagement.common.ConfigurationCenter
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.toDownSampledBitmap
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillDocumentViewModel : ViewModel() {
    @Inject
    lateinit var datastoreManager: SubmissionDatastoreManager

    private var loadImagesJob: Job? = null

    private var cachedImageUri: String? = null

    var image: Bitmap? by mutableStateOf(null)
        private set

    init {
        // If component is null, datastoreManager stays uninitialised and each load fails inside
        // runCatching, which reports the error.
        ConfigurationCenter.component?.inject(this)
    }

    fun loadImage(uri: Uri) {
        // Only successful loads set cachedImageUri, so a failed path is retried on the next call.
        if (cachedImageUri == uri.path) {
            return
        }

        // Cancellation takes effect at the withContext switch, so a superseded load does not
        // overwrite the newer image.
        loadImagesJob?.cancel()
        loadImagesJob = decryptionScope
            .launch {
                runCatching {
                    val inputStream = datastoreManager.getDecryptedPageContent(uri)
                    // The same limit of 150 is passed for both width and height.
                    inputStream.toDownSampledBitmap(maxPreviewSizeDp, maxPreviewSizeDp)
                }
                    .onFailure(Throwable::trackError)
                    .onSuccess { decryptedImage ->
                        withContext(Dispatchers.Main) {
                            // Both writes happen on Main, so the cached path and the published
                            // bitmap change together.
                            cachedImageUri = uri.path
                            image = decryptedImage
                        }
                    }
            }
            .also { job ->
                // Clears the reference when the job finishes, whether it completed, failed or was
                // cancelled, unless a newer job has replaced it.
                job.invokeOnCompletion { if (loadImagesJob === job) loadImagesJob = null }
            }
    }

    override fun onCleared() {
        super.onCleared()

        // decryptionScope outlives this instance and is never cancelled, so the pending load has
        // to be stopped here explicitly.
        loadImagesJob?.cancel()
        loadImagesJob = null

        image = null
    }

    companion object {
        private const val maxPreviewSizeDp = 150

        // Shared by all instances; page decryption runs on two background threads.
        private val decryptionScope = CoroutineScope(Executors.newFixedThreadPool(2).asCoroutineDispatcher())
    }
}
