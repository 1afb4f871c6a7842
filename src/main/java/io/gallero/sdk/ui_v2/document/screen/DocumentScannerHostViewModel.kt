/*
 * Runs the whole document scanning flow. One view model implements the camera, acknowledgement,
 * review, reorder and cropping screen contracts and moves between those screens through a weakly
 * held NavHostController. The working Document is loaded lazily, either found by the configured
 * uuid (or the draft uuid) or newly created. Screens observe shared flows for progress, dialogs,
 * page count, last preview, camera mode, imports and close reasons. A session ends by emitting
 * either a CloseReason on closeReasons or a document uuid on resultDocumentUuids, and navigation
 * calls do nothing until navHostController holds a live controller.
 */
package io.gallero.sdk.ui_v2.document.screen

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import io.gallero.sap.SdkFeature
import io.gallero.sdk.docprocessing.Document
import io.gallero.sdk.docprocessing.DocumentApi
import io.gallero.sdk.docprocessing.Page
import io.gallero.sdk.persistence.document.DocumentStorage
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.PageFileStorage
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui_v2.common.activity.CanceledByUser
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.activity.LicenseInvalid
import io.gallero.sdk.ui_v2.common.activity.SystemError
import io.gallero.sdk.ui_v2.common.components.GalleroDialogHandler
import io.gallero.sdk.ui_v2.common.utils.throttleFirst
import io.gallero.sdk.ui_v2.document.configuration.DocumentAnalysisMode
import io.gallero.sdk.ui_v2.document.configuration.DocumentNativeConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow
import io.gallero.sdk.ui_v2.document.screen.acknowledgement.IAcknowledgementViewModel
import io.gallero.sdk.ui_v2.document.screen.camera.IDocumentCameraSession
import io.gallero.sdk.ui_v2.document.screen.camera.IDocumentCameraSession.CameraScreenMode
import io.gallero.sdk.ui_v2.document.screen.crop.ICroppingViewModel
import io.gallero.sdk.ui_v2.document.screen.reorder.IReorderViewModel
import io.gallero.sdk.ui_v2.document.screen.review.IReviewViewModel
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DocumentScannerHostViewModel(
    val configuration: DocumentScanningFlow,
    private val nativeConfiguration: DocumentNativeConfiguration,
    internal val documentStorage: DocumentStorage,
    internal val pageFileStorage: PageFileStorage,
    internal val fileIOProcessor: FileIOProcessor,
    internal val documentApi: DocumentApi,
    internal val ioDispatcher: CoroutineContext,
    private val backgroundDispatcher: CoroutineContext,
    internal val mainDispatcher: CoroutineContext
) : ViewModel(),
    IDocumentHolder,
    IProgressAware,
    ICanGoBack,
    IDocumentCameraSession,
    IAcknowledgementViewModel,
    IReorderViewModel,
    ICroppingViewModel,
    IReviewViewModel {

    /**
     * runBlocking blocks the calling thread until the lookup finishes. Because restoringSession
     * reads document during construction, this load runs inside the constructor on whichever
     * thread creates the view model. A null configured uuid falls back to the draft uuid, and a
     * uuid that documentApi does not find gets a new Document built with that uuid.
     */
    private val documentLazy = lazy {
        runBlocking(ioDispatcher) {
            val documentUuid = configuration.documentUuid ?: DRAFT_DOCUMENT_UUID
            documentApi.findDocument(documentUuid) ?: Document(documentStorage, pageFileStorage, fileIOProcessor, documentUuid, true, configuration.outputSettings.documentImageSizeLimit)
        }
    }

    override val document: Document by documentLazy

    private val introShown = MutableStateFlow(false)
    private val confirmingCancel = MutableStateFlow(false)
    /**
     * A non-null value means a dialog is on screen, and goBackBlocking checks this before any
     * navigation.
     */
    internal val dialogHandler = MutableStateFlow<GalleroDialogHandler?>(null)
    private val importedUris = MutableSharedFlow<Uri?>()
    internal val importActions = MutableSharedFlow<ImportAction>()
    /**
     * replay = 1 keeps the latest close reason, so one emitted before the host starts collecting
     * (for example by the license check in init) still reaches it. The other shared flows have no
     * replay, so values emitted while nothing collects them are dropped.
     */
    internal val closeReasons = MutableSharedFlow<CloseReason>(replay = 1)
    internal val resultDocumentUuids = MutableSharedFlow<String>()
    private val pageCount = MutableStateFlow(0)
    private val currentPageUri = MutableStateFlow<Uri?>(null)

    private val progressState = MutableStateFlow<ProgressType?>(null)
    override val progress: StateFlow<ProgressType?> = progressState
    /**
     * With no buffer and SUSPEND, emit in goBack waits until the single collector set up in init
     * takes the event.
     */
    private val backEvents = MutableSharedFlow<Unit>(onBufferOverflow = BufferOverflow.SUSPEND)
    private val cameraMode = MutableStateFlow<CameraScreenMode>(CameraScreenMode.Common)
    /**
     * Held weakly so the view model does not keep the navigation host alive. After it is
     * collected, get() returns null and every navigation call here becomes a no-op.
     */
    var navHostController: WeakReference<NavHostController> = WeakReference(null)

    /**
     * True when an existing document is opened or the scanning session is not started clean.
     */
    private val restoringSession = document.documentId != DRAFT_DOCUMENT_UUID || !configuration.cleanScanningSession

    init {
        viewModelScope.launch(backgroundDispatcher) {
            // A restored session only recomputes the counters from its existing pages. A clean
            // draft session wipes any pages left in the draft document from an earlier run.
            if (restoringSession) {
                refreshPageState()
            } else {
                document.clearPages()
            }
        }

        // Back presses pass through throttleFirst(200) and are then handled one at a time by this
        // one collector, so goBackBlocking never runs twice at once.
        backEvents
            .throttleFirst(200)
            .onEach { goBackBlocking() }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            checkLicense()
        }
        // Runs last, after the other init jobs have been launched.
        setUpAutoCancelTimeout()
    }

    private suspend fun checkLicense() {
        if (!SapSingleton.getManager()
            .isFeatureAvailable(SdkFeature.EdgeDetection)
        ) {
            closeReasons.emit(SystemError("License is not valid or feature SdkFeature.EdgeDetection is not enabled"))
        }
    }

    /**
     * Checks run in a fixed order. An open dialog comes first: a dismissible one is closed and the
     * cancel-confirm flag is cleared, while a locked one swallows the press. The acknowledgement
     * screen ignores back. Only after that does the code try navigateUp.
     */
    private suspend fun goBackBlocking() {
        if (dialogHandler.value != null) {
            if (dialogHandler.value?.shouldLock == false) {
                dialogHandler.value = null
                if (isConfirmingCancel().value) isConfirmingCancel().value = false
            }
            return
        }

        currentNavController()?.currentBackStackEntry?.destination?.route?.let {
            if (it.contains("acknowledgement")) return
        }
        currentNavController()?.currentBackStackEntry?.destination?.route?.let {
            // Leaving review resets the camera to Common mode first, so the camera shows the whole
            // document's count and last page rather than Add or Replace state.
            if (it.contains("review")) {
                runBlocking {
                    resetCameraMode()
                }
            }
        }
        withContext(mainDispatcher) {
            // navigateUp returns false when there is nothing to pop, or null when the controller
            // is gone; both mean back was pressed on the first screen.
            if (!(currentNavController()?.navigateUp() == true)) {
                // Only a draft that already has pages asks for confirmation. Saved documents and
                // empty drafts close at once with CanceledByUser.
                if (document.documentId == DRAFT_DOCUMENT_UUID && document.pages.isNotEmpty()) {
                    isConfirmingCancel().value = true
                    val cancelAlertDialog = configuration.screens.camera.cancelAlertDialog
                    // Hides the third button, so the cancel dialog offers only its ok and cancel
                    // actions.
                    cancelAlertDialog.actionButton.visible = false
                    showDialog(
                        GalleroDialogHandler(
                            cancelAlertDialog,
                            false,
                            {
                                viewModelScope.launch {
                                    closeReasons.emit(CanceledByUser)
                                }
                            },
                            cancelButtonClick = { isConfirmingCancel().value = false }
                        )
                    )
                } else {
                    errorFlow().emit(CanceledByUser)
                }
            }
        }
    }

    private fun currentNavController() = navHostController.get()

    /**
     * On submit, a draft gets a random UUID so the emitted id is not the shared draft marker. For
     * example, "_draft_document_uuid_" becomes a fresh UUID string before it is emitted. Progress
     * stays at DocumentSubmit while that rename runs on the IO dispatcher.
     */
    private suspend fun returnResultDocument() {
        setProgress(ProgressType.DocumentSubmit)
        if (document.documentId == DRAFT_DOCUMENT_UUID) {
            withContext(ioDispatcher) {
                document.setDocumentUuid(UUID.randomUUID().toString())
            }
        }
        clearProgress()
        resultDocumentUuids.emit(document.documentId)
    }

    /**
     * Add mode keeps the full page count but shows the preview of the page the user came from.
     */
    private fun enterAddPageMode(pageId: String) {
        cameraMode.value = CameraScreenMode.Add(pageId)
        val page = document.findPage(pageId)
        updatePageState(document.pages.size, page)
    }

    private suspend fun resetCameraMode() {
        cameraMode.value = CameraScreenMode.Common
        refreshPageState()
    }

    /**
     * Replace mode shows a count of 1, because only the one page being retaken is in play.
     */
    private fun enterReplacePageMode(pageId: String) {
        cameraMode.value = CameraScreenMode.Replace(pageId)
        updatePageState(1, document.findPage(pageId))
    }

    private fun updatePageState(pageCount: Int, page: Page?) {
        pageCountFlow().value = pageCount
        lastImageUri().value = page?.getPreviewUri()
    }

    /**
     * The value goes to delay and so is in milliseconds. For example, 30000 closes the flow after
     * 30 seconds whatever the user is doing, and a value of 0 or less disables the timer. The job
     * is cancelled with viewModelScope.
     */
    private fun setUpAutoCancelTimeout() {
        val autoCancelTimeout = configuration.screens.camera.timeouts.autoCancelTimeout
        if (autoCancelTimeout > 0) {
            viewModelScope.launch(backgroundDispatcher) {
                delay(autoCancelTimeout.toLong())
                closeReasons.emit(CanceledByUser)
            }
        }
    }

    /**
     * Launched so that non-suspending callers, including saveCrop, can trigger the same throttled
     * back handling as the system back press.
     */
    override fun goBack() {
        viewModelScope.launch {
            backEvents.emit(Unit)
        }
    }

    suspend fun reportMissingDocument(id: String) {
        documentError("Document with given uuid=\"$id\" don't exist")
    }

    /**
     * These mutable accessors share state with the read-only StateFlow views returned by the
     * interface methods below.
     */
    fun isConfirmingCancel(): MutableStateFlow<Boolean> = confirmingCancel
    fun isIntroShown(): MutableStateFlow<Boolean> = introShown
    override fun introShownFlow(): StateFlow<Boolean> = introShown
    override fun confirmingCancelFlow(): StateFlow<Boolean> = confirmingCancel
    override fun pages(): Document = document
    override fun setProgress(progressType: ProgressType) {
        progressState.value = progressType
    }

    override fun clearProgress() {
        progressState.value = null
    }

    override fun screenModeFlow(): StateFlow<CameraScreenMode> = cameraMode

    fun errorFlow(): MutableSharedFlow<CloseReason> = closeReasons

    override fun importedImageFlow(): MutableSharedFlow<Uri?> = importedUris

    /**
     * Hands each picked picture to the camera screen, which adds it as a page.
     */
    suspend fun importPictures(uris: List<Uri>) {
        uris.forEach { importedUris.emit(it) }
    }

    override fun lastImageUri(): MutableStateFlow<Uri?> = currentPageUri

    fun importActions(): MutableSharedFlow<ImportAction> = importActions
    override val analysisMode: DocumentAnalysisMode
        get() = configuration.outputSettings.documentAnalysisMode

    override fun pageCountFlow(): MutableStateFlow<Int> = pageCount

    fun result(): MutableSharedFlow<String> = resultDocumentUuids

    fun dialogHandler(): MutableStateFlow<GalleroDialogHandler?> = dialogHandler

    fun dismissIntroDialog() {
        isIntroShown().value = false
    }

    /**
     * Launched because this override is not suspending. The error closes the flow as a
     * SystemError.
     */
    override fun documentError(error: String) {
        viewModelScope.launch {
            closeReasons.emit(SystemError(error))
        }
    }

    /**
     * A pagesScanLimit of 0 means no limit. For example, limit 5 with 3 pages gives
     * remainingScans 2. Without a limit the difference stays near Int.MAX_VALUE and cannot
     * overflow, because the page count is never negative.
     */
    suspend fun pagesScanLimit(): Int {
        val allowedMaxPages = configuration.outputSettings.pagesScanLimit
        return if (allowedMaxPages == 0) Int.MAX_VALUE else allowedMaxPages
    }

    override suspend fun showIntroduction() {
        isIntroShown().value = true
    }

    /**
     * Shows the last page's preview. An empty document gives a count of 0 and a null uri.
     */
    override suspend fun refreshPageState() = updatePageState(document.pages.size, document.pages.lastOrNull())

    override suspend fun importImage() {
        this.importActions.emit(ImportSingle)
    }

    /**
     * The counters are refreshed first so that remainingScans sees the newly accepted page. In
     * Common mode the user keeps scanning until the limit is hit; for example, with limit 3, the
     * third page leaves 0 and goes to review or submit. Add and Replace modes always leave the
     * camera after a single page.
     */
    override suspend fun acceptPage(pageId: String) {
        refreshPageState()
        when (screenModeFlow().value) {
            CameraScreenMode.Common,
            -> {
                if (remainingScans() > 0) {
                    currentNavController()?.popBackStack()
                } else {
                    cameraNavigateReviewOrSubmit(null)
                }
            }

            is CameraScreenMode.Add,
            -> {
                cameraNavigateReviewOrSubmit(pageId)
            }

            is CameraScreenMode.Replace,
            -> {
                // Removes the page whose id the Replace mode holds before review opens.
                finishReplace()
                cameraNavigateReviewOrSubmit(pageId)
            }
        }
    }

    override suspend fun remainingScans(): Int = pagesScanLimit() - document.pages.size

    override suspend fun totalPages(): Int = document.pages.size

    override suspend fun notifyResultShown() = refreshPageState()

    override suspend fun reviewNavigateReorder() {
        withContext(mainDispatcher) {
            currentNavController()?.navigate("reorder")
        }
    }

    /**
     * Ok clears every page on the background dispatcher and then recomputes the counters.
     */
    override suspend fun reviewShowDeleteAllDialog() {
        val deleteAllPagesAlertDialog = configuration.screens.review.deleteAllPagesAlertDialog
        deleteAllPagesAlertDialog.actionButton.visible = false
        showDialog(
            GalleroDialogHandler(
                deleteAllPagesAlertDialog,
                true,
                {
                    viewModelScope.launch(backgroundDispatcher) {
                        document.clearPages()
                        refreshPageState()
                    }
                }
            )
        )
    }

    override suspend fun reviewNavigatePageCrop(pageUuid: String) {
        withContext(mainDispatcher) {
            currentNavController()?.navigate(Cropping(pageUuid).toString())
        }
    }

    override suspend fun finishReview() {
        returnResultDocument()
    }

    override suspend fun showReview(pageId: String?) = cameraNavigateReviewOrSubmit(pageId)

    /**
     * Popping up to "scanImport" (kept, not inclusive) leaves review directly above that entry, so
     * repeated trips do not stack review screens. When review is disabled, the document is
     * submitted at once.
     */
    suspend fun cameraNavigateReviewOrSubmit(pageId: String?) {
        withContext(mainDispatcher) {
            if (configuration.screens.review.enabled) {
                currentNavController()?.navigate(
                    Review(pageId).toString(),
                    NavOptions.Builder()
                        .setPopUpTo("scanImport", false)
                        .build()
                )
            } else {
                returnResultDocument()
            }
        }
    }

    /**
     * Ok deletes the page. The action button instead starts a retake of the same page in Replace
     * mode.
     */
    override suspend fun reviewShowDeletePageDialog(pageUuid: String) {
        showDialog(
            GalleroDialogHandler(
                configuration.screens.review.deletePageAlertDialog,
                true,
                {
                    viewModelScope.launch(backgroundDispatcher) {
                        document.removePageById(pageUuid)
                        refreshPageState()
                    }
                },
                {
                    viewModelScope.launch {
                        reviewRetakePage(pageUuid)
                    }
                }
            )
        )
    }

    /**
     * A no-op in any mode except Replace.
     */
    override suspend fun finishReplace() {
        (screenModeFlow().value as? CameraScreenMode.Replace)?.pageId?.let { pageUuid -> document.removePageById(pageUuid) }
    }

    override suspend fun saveCrop() {
        goBack()
    }

    /**
     * order is a list of page ids, and the counters are refreshed after the reorder.
     */
    override suspend fun saveOrder(order: List<String>) {
        document.reorderPages(order)
        refreshPageState()
    }

    suspend fun cancelScanning() {
        closeReasons.emit(CanceledByUser)
    }

    override suspend fun handlePermissionDenied() {
        closeReasons.emit(LicenseInvalid)
    }

    override suspend fun openAcknowledgement(page: Page) {
        withContext(mainDispatcher) {
            currentNavController()?.navigate(Acknowledgement(page.pageId).toString())
        }
    }

    /**
     * Launched in its own job, so this returns before the removal ends. Removal runs on IO, and
     * the state refresh and pop then run on main.
     */
    override suspend fun retakePage(pageUuid: String) {
        viewModelScope.launch(ioDispatcher) {
            document.removePageById(pageUuid)
            withContext(mainDispatcher) {
                refreshPageState()
                currentNavController()?.popBackStack()
            }
        }
    }

    /**
     * Sets Add mode before popping, so the camera screen it returns to already sees the new mode.
     */
    override suspend fun reviewAddPage(pageUuid: String) {
        withContext(mainDispatcher) {
            enterAddPageMode(pageUuid)
            currentNavController()?.popBackStack()
        }
    }

    override suspend fun reviewRetakePage(pageUuid: String) {
        withContext(mainDispatcher) {
            enterReplacePageMode(pageUuid)
            currentNavController()?.popBackStack()
        }
    }

    override suspend fun showDialog(handler: GalleroDialogHandler) {
        // Every action first hides the dialog, then runs the original callback.
        this.dialogHandler.value = handler.copy(
            okButtonClick = {
                dialogHandler().value = null
                handler.okButtonClick()
            },
            actionButtonClick = {
                dialogHandler().value = null
                handler.actionButtonClick()
            },
            cancelButtonClick = {
                dialogHandler().value = null
                handler.cancelButtonClick()
            }
        )
    }

    private companion object {
        /**
         * Marks the unsaved session document. returnResultDocument replaces it with a random UUID,
         * and goBackBlocking and restoringSession compare against it to tell a draft from a saved
         * document.
         */
        private const val DRAFT_DOCUMENT_UUID = "_draft_document_uuid_"
    }
}
