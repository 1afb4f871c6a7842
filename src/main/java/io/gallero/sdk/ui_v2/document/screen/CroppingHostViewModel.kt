/*
 * Holds the cropping screen's state for one stored document, which it opens while being
 * constructed. Other parts of the screen observe its flows for the open dialog, the progress
 * indicator, the reasons to close and the applied crops. Back presses go through a throttled
 * signal: each one that gets through dismisses an unlocked dialog or, with no dialog open, closes
 * as canceled by the user. Errors are logged and become a system-error close reason.
 */
package io.gallero.sdk.ui_v2.document.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.gallero.sdk.docprocessing.Document
import io.gallero.sdk.docprocessing.DocumentApi
import io.gallero.sdk.persistence.document.DocumentStorage
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.PageFileStorage
import io.gallero.sdk.ui_v2.common.activity.CanceledByUser
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.activity.SystemError
import io.gallero.sdk.ui_v2.common.components.GalleroDialogHandler
import io.gallero.sdk.ui_v2.common.utils.throttleFirst
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration
import io.gallero.sdk.ui_v2.document.screen.crop.ICroppingViewModel
import io.gallero.sdk.util.log.LoggerProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

class CroppingHostViewModel(
    val configuration: CroppingConfiguration,
    private val documentStorage: DocumentStorage,
    private val pageFileStorage: PageFileStorage,
    private val fileIOProcessor: FileIOProcessor,
    private val documentApi: DocumentApi,
    private val ioDispatcher: CoroutineContext,
    private val backgroundDispatcher: CoroutineContext,
    private val mainDispatcher: CoroutineContext
) : ViewModel(), IDocumentHolder, IProgressAware, ICanGoBack, ICroppingViewModel {

    private companion object {
        const val TAG = "DocScannerHostViewModel"
        const val THROTTLE_TIMES_MILLIS = 200L
    }

    // Opens the configured document synchronously; a missing document is reported as an error.
    override val document: Document = runBlocking(ioDispatcher) {
        val documentUuid = configuration.documentUuid
        if (!documentApi.hasDocument(documentUuid)) {
            // Reporting does not stop construction, so the Document below is still built, with
            // createIfNotExist set to false.
            handleMissingDocument(documentUuid)
        }
        return@runBlocking Document(
            documentStorage = documentStorage,
            pageFileStorage = pageFileStorage,
            fileIOProcessor = fileIOProcessor,
            documentId = documentUuid,
            createIfNotExist = false,
            documentImageSizeLimit = Document.NO_LIMIT
        )
    }
    val dialogHandlerState = MutableStateFlow<GalleroDialogHandler?>(null)
    /**
     * Replay of one keeps the latest close reason for a collector that subscribes after it was
     * emitted, such as an error reported during construction.
     */
    val closeReasons = MutableSharedFlow<CloseReason>(1, 0)
    /**
     * Has no replay or buffer, so emit waits for the current collectors, and a signal sent while
     * nothing collects is lost.
     */
    val croppingAppliedFlow = MutableSharedFlow<Unit>()
    private val progressState = MutableStateFlow<ProgressType?>(null)
    override val progress: StateFlow<ProgressType?> = progressState
    /**
     * Has no buffer, so each emit suspends until the throttled collector started in init takes it.
     */
    private val goBackSignal =
        MutableSharedFlow<Unit>(onBufferOverflow = BufferOverflow.SUSPEND)

    init {
        LoggerProvider.logger.d(
            TAG,
            "DocumentScannerHostViewModel created"
        )
        // throttleFirst with a 200 ms window thins out rapid back presses before each one reaches
        // closeDialogOrCancel.
        goBackSignal.throttleFirst(THROTTLE_TIMES_MILLIS)
            .onEach { closeDialogOrCancel() }.launchIn(viewModelScope)
    }

    /**
     * A locked dialog ignores back, an unlocked one is only dismissed and the screen stays, and
     * with no dialog the screen closes as CanceledByUser.
     */
    private suspend fun closeDialogOrCancel() {
        val dialog = this.dialogHandlerState.value
        if (dialog != null) {
            if (dialog.shouldLock) return
            this.dialogHandlerState.value = null
        } else {
            closeReasons.emit(CanceledByUser)
        }
    }

    private suspend fun emitCroppingApplied() = croppingAppliedFlow.emit(Unit)

    suspend fun handleMissingDocument(documentUuid: String) {
        documentError("Document with given uuid=\"$documentUuid\" don't exist")
    }

    override suspend fun saveCrop() {
        // The emit runs in its own coroutine, so the caller returns without waiting for collectors
        // of croppingAppliedFlow.
        viewModelScope.launch { emitCroppingApplied() }
    }
    override suspend fun refreshPageState() {}

    override fun setProgress(type: ProgressType) {
        progressState.value = type
    }

    override fun clearProgress() {
        progressState.value = null
    }

    override fun goBack() {
        // goBack is not suspending, so the suspending emit runs in viewModelScope.
        viewModelScope.launch { goBackSignal.emit(Unit) }
    }

    override fun documentError(error: String) {
        // Launching lets callers that cannot suspend report errors, and the replay on closeReasons
        // keeps the error for late collectors.
        viewModelScope.launch {
            LoggerProvider.logger.e(TAG, error)
            closeReasons.emit(SystemError(error))
        }
    }


}
