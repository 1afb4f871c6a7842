/*
 * Holds the file-import screen's page list for picked images or PDFs, and runs each picked image
 * through a document check and an external cropping step. onImagesPicked and onPdfPicked clear the
 * repository, import the sources and publish a UiState. Image pages still in Processing status are
 * then checked for size and recognized text and marked Document or NoDocument.
 * createCroppingConfiguration records the image identifier that processResult later needs to
 * attach the cropped result to the right page. Page edits go through modifySuccessState on the
 * main thread and are dropped unless the state is Success.
 */
package de.torrotia.myhealth.submission.imaging.presentation.viewmodel

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.MainThread
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.submission.imaging.common.ConfigurationCenter
import de.torrotia.myhealth.submission.imaging.data.model.CachedImage
import de.torrotia.myhealth.submission.imaging.data.repository.ImageRepository
import de.torrotia.myhealth.submission.imaging.data.repository.extension.scaleIfNecessary
import de.torrotia.myhealth.submission.imaging.presentation.contract.SubmissionImagingFileImportResultContract
import de.torrotia.myhealth.submission.imaging.presentation.error.CroppingResultPersistException
import de.torrotia.myhealth.submission.imaging.presentation.error.InvalidCroppingResultException
import de.torrotia.myhealth.submission.imaging.presentation.model.FilePickerInformation
import de.torrotia.myhealth.submission.imaging.presentation.model.PageItem
import de.torrotia.myhealth.submission.imaging.presentation.provider.GalleroConfigurationProvider
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.support.TextRecognizerWrapper
import de.torrotia.myhealth.submission.gallero.presentation.extensions.getAndRemoveDocumentImage
import de.torrotia.myhealth.submission.gallero.presentation.extensions.removeAllPagesAndDeleteSilent
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.toBitmap
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState
import io.gallero.sdk.docprocessing.Document
import io.gallero.sdk.docprocessing.DocumentApi
import io.gallero.sdk.ui_v2.document.CroppingActivity
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileImportViewModel : ViewModel() {

    private val textRecognizer: TextRecognizerWrapper = TextRecognizerWrapper()

    @Inject
    lateinit var foundation: HukFoundation

    @Inject
    lateinit var repository: ImageRepository

    @Inject
    lateinit var documentApi: DocumentApi

    @Inject
    lateinit var galleroConfigurationProvider: GalleroConfigurationProvider

    init {
        // Injection happens here; if the component is null, the lateinit fields stay unset and the
        // first access to one throws UninitializedPropertyAccessException.
        ConfigurationCenter.component?.inject(this)
    }

    /**
     * Compose-observable state that starts as Loading; it is only reassigned on the main thread.
     */
    var uiState: UiState<FilePickerInformation> by mutableStateOf<UiState<FilePickerInformation>>(UiState.Loading)
        private set

    /**
     * Kept so that a new configuration request is ignored while the previous one is still running.
     */
    private var prepareJob: Job? = null
    /**
     * Written only after a configuration is built successfully, and read by handleCropResult. A
     * later crop flow overwrites it, so only the most recent image can receive a crop result.
     */
    private var lastImageIdentifier: Long? = null

    @MainThread
    fun createCroppingConfiguration(
        imageIdentifier: Long,
        onSuccess: (CroppingConfiguration) -> Unit
    ) {
        val currentJob = prepareJob
        if (currentJob != null && !currentJob.isCompleted) return // Only one config creation in progress at a time.

        // On any failure the error is only tracked; onSuccess is never called and
        // lastImageIdentifier keeps its old value.
        prepareJob = viewModelScope.launch(Dispatchers.Default) {
            try {
                val document: Document = documentApi.createDocument()
                val imageData = repository.retrieveImageData(imageIdentifier)
                document.addPageFromBytes(imageData)

                // The document holds just the one page added above, so first() is that page.
                val config = galleroConfigurationProvider.getCroppingConfiguration(
                    document.documentId,
                    document.pages.first().pageId
                )

                // The field write and the callback move to the main thread, together and after the
                // work succeeded.
                withContext(Dispatchers.Main) {
                    lastImageIdentifier = imageIdentifier
                    onSuccess(config)
                }
            } catch (th: Throwable) {
                th.trackError()
            }
        }
    }

    @MainThread
    fun toggleSelectionState(model: PageItem) {
        // A no-op unless uiState is Success; only pages whose original image identifier matches
        // are flipped.
        modifyPageItem(originalImageId = model.originalImage.identifier) {
            it.copy(selected = !it.selected)
        }
    }

    fun resetUiState() {
        uiState = UiState.Loading
    }

    fun onImagesPicked(imageLocations: List<Uri>) {
        viewModelScope.launch(Dispatchers.Default) {
            // This runs outside runCatching, so a failure here is not turned into an error state.
            repository.deleteAll() //Clear existing images
            // A single failing Uri fails the whole batch, giving one error state instead of
            // partial results.
            val state = runCatching {
                val pageItems = imageLocations.map { image ->
                    val originalImage = repository.importImage(image)
                    PageItem(originalImage = originalImage)
                }

                pageItems.toFilePickerInformation()
            }
                .onFailure(Throwable::trackError)
                .toUiState()

            withContext(Dispatchers.Main) {
                uiState = state
            }

            // verify and publish changes to UI.
            when (state) {
                is UiState.Success -> processPages(state.value.pages)
                else -> Unit
            }
        }
    }

    /**
     * Pages are checked one after another. Each page's result is published as soon as it is known
     * rather than after the whole list.
     */
    private suspend fun processPages(pageItems: List<PageItem>) = pageItems.forEach { pageItem ->
        if (pageItem.status != PageItem.Status.Processing) return@forEach
        val isDocument = runCatching {
            val bitmap =
                pageItem.originalImage.location.toFile()
                    .let(foundation.internalStorageManager::getDecryptedFile)
                    .toBitmap()

            // The bitmap is recycled even if text recognition throws.
            try {
                isDocument(bitmap)
            } finally {
                bitmap.recycle()
            }
        }
            .onFailure(Throwable::trackError)
            .getOrDefault(true)

        withContext(Dispatchers.Main) {
            modifyPageItem(originalImageId = pageItem.originalImage.identifier) { pageItem ->
                pageItem.copy(
                    status = when (isDocument) {
                        true -> PageItem.Status.Document
                        false -> PageItem.Status.NoDocument
                    },
                    selected = isDocument
                )
            }
        }
    }

    /**
     * Example: 600x900 passes (600 >= 480, 900 >= 800), 480x799 fails on the long side, and
     * 470x1200 fails on the short side.
     */
    private fun hasMinimumSize(bitmap: Bitmap): Boolean {
        val distinctResolution = minOf(bitmap.width, bitmap.height)
        val max = maxOf(bitmap.width, bitmap.height)

        //Reject images with small resolutions
        return distinctResolution >= MIN_RESOLUTION_DISTINCT && max >= MIN_RESOLUTION_MAX
    }

    private suspend fun isDocument(bitmap: Bitmap): Boolean {
        if (!hasMinimumSize(bitmap)) return false

        (0 until 360 step 90).forEach { rotation ->
            val text = textRecognizer.searchText(bitmap, rotation)
            if (text.orEmpty().length >= MIN_CHARACTER_COUNT) return true
        }

        return false
    }

    fun onPdfPicked(
        documents: List<Uri>
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // PDF pages skip detection; they are marked Document and selected at once.
            repository.deleteAll() //Clear existing images

            val state = runCatching {
                val pDFPages = repository.importPdf(documents)
                pDFPages.map { pdfPage ->
                    PageItem(
                        pdfPage,
                        status = PageItem.Status.Document,
                        selected = true
                    )
                }
                    .toFilePickerInformation()
            }
                .onFailure(Throwable::trackError)
                .toUiState()

            withContext(Dispatchers.Main) {
                uiState = state
            }
        }
    }

    fun processResult(
        inputType: SubmissionImagingFileImportResultContract.InputType,
        result: CroppingActivity.Result
    ) {
        // Failures are only tracked and uiState stays as it was.
        viewModelScope.launch(Dispatchers.Default) {
            runCatching {
                handleCropResult(
                    inputType = inputType,
                    result = result
                )
            }.onFailure(Throwable::trackError)
        }
    }

    private suspend fun handleCropResult(
        inputType: SubmissionImagingFileImportResultContract.InputType,
        result: CroppingActivity.Result
    ) {
        // Checked before the result code, so even a cancelled crop throws when no configuration
        // was built first.
        val imageId = lastImageIdentifier ?: throw IllegalStateException("Image Identifier missing.")

        when (result.resultCode) {
            Activity.RESULT_OK -> Unit
            // A cancel leaves the page and the stored document untouched.
            Activity.RESULT_CANCELED -> return

            else -> throw InvalidCroppingResultException("Unknown result code: ${result.resultCode}")
        }

        val resultObject = result.result ?: throw InvalidCroppingResultException("Result missing")

        val document = documentApi.findDocument(resultObject.documentUuid)
            ?: throw InvalidCroppingResultException("Failed to retrieve document.")

        // When no image comes back, the document's pages are removed before throwing.
        val bitmap = document.getAndRemoveDocumentImage(resultObject.pageUuid)
            ?.scaleIfNecessary()
            ?: run {
                document.removeAllPagesAndDeleteSilent()
                throw InvalidCroppingResultException("Image missing")
            }

        // Whether persisting succeeds or fails, the bitmap is recycled and the document deleted; a
        // persist failure is rethrown wrapped in CroppingResultPersistException.
        val persistedImage: CachedImage = try {
            repository.createOrUpdate(
                image = bitmap,
                source = inputType.source
            )
        } catch (th: Throwable) {
            throw CroppingResultPersistException(th)
        } finally {
            bitmap.recycle()
            document.removeAllPagesAndDeleteSilent()
        }

        withContext(Dispatchers.Main) {
            // The original image stays, the cropped copy is stored as editedImage, and the page is
            // forced to selected.
            modifyPageItem(originalImageId = imageId) {
                it.copy(
                    editedImage = persistedImage,
                    selected = true
                )
            }
        }
    }

    @MainThread
    private fun modifyPageItem(originalImageId: Long, op: (PageItem) -> PageItem) {
        // Rebuilds the list as an immutable copy, and every page sharing the identifier gets op
        // applied.
        modifySuccessState {
            it.copy(
                pages = it.pages.map { pageItem ->
                    when (pageItem.originalImage.identifier == originalImageId) {
                        true -> op(pageItem)
                        false -> pageItem
                    }
                }
                    .toImmutableList()
            )
        }
    }

    @MainThread
    private fun modifySuccessState(op: (FilePickerInformation) -> FilePickerInformation) {
        // Loading or error states stay unchanged, so background results arriving after a reset are
        // discarded.
        when (val state = uiState) {
            is UiState.Success -> uiState = UiState.Success(value = op(state.value))

            else -> Unit
        }
    }

    private fun List<PageItem>.toFilePickerInformation(): FilePickerInformation =
        FilePickerInformation(toImmutableList())

}

/**
 * Minimum length of recognized text, in characters, in any single rotation.
 */
private const val MIN_CHARACTER_COUNT = 50
/**
 * Minimum of the shorter bitmap side, in pixels.
 */
private const val MIN_RESOLUTION_DISTINCT = 480
/**
 * Minimum of the longer bitmap side, in pixels.
 */
private const val MIN_RESOLUTION_MAX = 800
