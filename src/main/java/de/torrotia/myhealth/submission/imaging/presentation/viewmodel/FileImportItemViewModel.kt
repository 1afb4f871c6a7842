/*
 * Decrypts one cached image into a 150-by-150 down-sampled thumbnail off the main thread and
 * exposes it as Compose state. Each loadImage call cancels the previous decode and starts a new
 * one on a shared pool. A success writes the identifier and bitmap back on the main dispatcher.
 * The current job is kept under the view model's lock; onCleared cancels it and resets all state.
 */
package de.torrotia.myhealth.submission.imaging.presentation.viewmodel

import android.graphics.Bitmap

import androidx.annotation.MainThread
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.submission.imaging.common.ConfigurationCenter
import de.torrotia.myhealth.submission.imaging.data.model.CachedImage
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

class FileImportItemViewModel: ViewModel() {
    @Inject
    lateinit var foundation: HukFoundation

    private var decryptionJob: Job? = null

    var image: Bitmap? by mutableStateOf(null)
        private set

    /**
     * Set only after a successful decode, so repeating a request while it is still decoding starts
     * over.
     */
    private var cachedImageId: Long? = null

    init {
        ConfigurationCenter.component?.inject(this)
    }

    @MainThread
    fun loadImage(cachedImage: CachedImage) {
        // If there is already an image with the same cachedImageId ignore request.
        if (cachedImageId != null && cachedImageId == cachedImage.identifier) return

        decryptionJob?.cancel()
        val job = decryptionScope.launch {
            val result = runCatching {
                cachedImage.location.toFile().let {
                    foundation.internalStorageManager.getDecryptedFile(it)
                }.toDownSampledBitmap(
                    150,
                    150,
                )
            }.onFailure {
                trackError(it)
            }
            // On failure the error is tracked and the previous thumbnail and identifier stay
            // unchanged.
            if (result.isSuccess) {
                withContext(Dispatchers.Main){
                    cachedImageId = cachedImage.identifier
                    image = result.getOrThrow()
                }
            }
        }
        // A finished job clears the slot only if no newer job has replaced it meanwhile.
        job.invokeOnCompletion {
            synchronized(this) { if (decryptionJob === job) decryptionJob = null }
        }
        synchronized(this) { decryptionJob = job }
    }

    override fun onCleared() {
        decryptionJob?.cancel()
        decryptionJob = null
        cachedImageId = null
        image = null
    }

    companion object {
        /**
         * Shared by every instance for the life of the process, this pool allows at most two
         * decodes at once.
         */
        private val decryptionScope =
            CoroutineScope(Executors.newFixedThreadPool(2).asCoroutineDispatcher())
    }
}
