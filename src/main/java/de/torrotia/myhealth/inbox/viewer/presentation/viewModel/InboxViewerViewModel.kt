/*
 * Shows a PDF document and saves it to a location the user picks. loadDocument publishes the
 * repository result through byteArrayStream. writePdfDocument later writes the repository's cached
 * bytes to a Uri, and on success hands off to onDocumentDownloaded. For forced downloads,
 * onDocumentDownloaded marks the document read and clears the menu cache before showing a timed
 * information box, tracking and calling back. Dependencies are injected in init, and onCleared
 * tells the repository to clear its PDF data.
 */
package de.torrotia.myhealth.inbox.viewer.presentation.viewModel

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.inbox.viewer.common.ConfigurationCenter
import de.torrotia.myhealth.inbox.viewer.data.repository.InboxViewerRepository
import de.torrotia.myhealth.inbox.viewer.presentation.error.InboxViewerInvalidCacheException
import de.torrotia.myhealth.inbox.viewer.presentation.model.DownloadContext
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Action.Inbox
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InboxViewerViewModel : ViewModel() {
    init {
        // If component is null, nothing is injected and the lateinit fields throw on first use.
        ConfigurationCenter.component?.inject(viewModel = this)
    }

    @Inject
    lateinit var repository: InboxViewerRepository

    @Inject
    lateinit var applicationDelegate: ApplicationDelegate

    /**
     * Stays Loading until loadDocument replaces it with the success or failure state built by
     * toUiState.
     */
    private val mutableByteArrayStream =
        MutableStateFlow<UiState<ByteArray>>(UiState.Loading)
    val byteArrayStream: StateFlow<UiState<ByteArray>> = mutableByteArrayStream.asStateFlow()

    /**
     * Compose state read by the UI; only triggerShowInformationBox changes it, because the setter
     * is private.
     */
    var showInformationBox by mutableStateOf(
        value = false
    )
        private set

    fun clearNavigationMenu() {
        viewModelScope.launch(context = Dispatchers.IO) {
            applicationDelegate.execute(
                action = FeatureAction.Menu.CLEAR_NAVIGATION_MENU_CACHE
            )
        }
    }

    private fun onDocumentDownloaded(
        documentIdentifier: String,
        downloadContext: DownloadContext,
        onCompleteSuccessful: () -> Unit
    ) {
        // Runs on IO because setDocumentRead is repository work; the branches below only differ in
        // whether the document is marked read.
        viewModelScope.launch(context = Dispatchers.IO) {
            when (downloadContext) {
                // A forced download counts as done only if marking it read succeeds. On failure,
                // both trackError and ForceDownloadError are recorded, and the callback is not
                // called.
                DownloadContext.FORCE -> {
                    runCatching {
                        repository.setDocumentRead(documentId = documentIdentifier)
                    }.onFailure(action = ::trackError).onSuccess {
                        // clearNavigationMenu starts its own coroutine, so the steps after it do
                        // not wait for the cache to clear.
                        clearNavigationMenu()
                        triggerShowInformationBox()
                        trackAction(
                            action = Inbox.ForceDownloadSuccess
                        )
                        onCompleteSuccessful()
                    }.onFailure {
                        trackAction(
                            action = Inbox.ForceDownloadError
                        )
                    }
                }

                // Optional downloads do not mark the document read or clear the menu cache.
                DownloadContext.OPTIONAL -> {
                    triggerShowInformationBox()
                    trackAction(
                        action = Inbox.DownloadSuccess
                    )
                    onCompleteSuccessful()
                }

                else -> Unit
            }
        }
    }

    fun triggerShowInformationBox() {
        // Launched without a dispatcher, so viewModelScope's main dispatcher writes the Compose
        // state even when called from an IO coroutine.
        viewModelScope.launch {
            showInformationBox = true
            // The box stays visible for 3000 ms before being hidden again.
            delay(3000)
            showInformationBox = false
        }
    }

    fun loadDocument(documentIdentifier: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            // A thrown exception is tracked, then turned into the failure state instead of
            // escaping the coroutine.
            mutableByteArrayStream.value = runCatching {
                repository.getDocument(documentIdentifier = documentIdentifier)
            }.onFailure(action = ::trackError).toUiState()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the repository's PDF data when the ViewModel is destroyed.
        repository.clearPdfData()
    }

    fun writePdfDocument(
        contentResolver: ContentResolver,
        uri: Uri?,
        downloadContext: DownloadContext,
        documentIdentifier: String,
        onDocumentDownloadedSuccessful: () -> Unit
    ) {
        // A null uri writes nothing and is tracked as a cancel only for optional downloads.
        if (uri != null) {
            // Called outside runCatching, so an exception here reaches the caller and none of the
            // tracking below runs.
            contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )

            runCatching {
                // Mode "w" opens the target for writing. A null descriptor skips the write but
                // still reaches onSuccess.
                contentResolver.openFileDescriptor(uri, "w")?.use {
                    FileOutputStream(it.fileDescriptor).use {
                        // A missing cache entry throws InboxViewerInvalidCacheException, which
                        // sends the flow into the failure branch.
                        it.write(
                            repository.getDocumentFromCache(
                                documentIdentifier = documentIdentifier
                            ) ?: throw InboxViewerInvalidCacheException()
                        )
                    }
                }
            }.onFailure(
                action = ::trackError
            ).onFailure {
                // Adds context-specific error tracking after the generic trackError above.
                when (downloadContext) {
                    DownloadContext.FORCE -> trackAction(action = Inbox.ForceDownloadError)
                    DownloadContext.OPTIONAL -> trackAction(action = Inbox.DownloadError)
                    else -> Unit
                }
            }.onSuccess {
                // Runs on the caller's thread; onDocumentDownloaded then moves its work to IO.
                onDocumentDownloaded(
                    documentIdentifier = documentIdentifier,
                    downloadContext = downloadContext,
                    onCompleteSuccessful = onDocumentDownloadedSuccessful
                )
            }
        } else when (downloadContext) {
            DownloadContext.OPTIONAL -> trackAction(
                action = Inbox.DownloadCancel
            )

            else -> Unit
        }
    }
}
