package io.gallero.sdk.docprocessing

import android.graphics.Bitmap
import android.net.Uri
import io.gallero.page.DocumentData
import io.gallero.page.PageData
import io.gallero.sdk.persistence.document.DocumentStorage
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.PageFileStorage
import io.gallero.sdk.persistence.page.PageStorageProcessor
import java.util.UUID
import kotlin.io.FileAlreadyExistsException
import kotlin.io.deleteRecursively
import kotlin.io.readText
import kotlin.io.writeBytes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class Document private constructor(
        private val documentStorage: DocumentStorage,
        private val pageFileStorage: PageFileStorage,
        private val fileIOProcessor: FileIOProcessor,
        documentId: String,
        documentImageSizeLimit: Int
) {

    companion object {
        /** Image size limit value that means unlimited size. */
        val NO_LIMIT = 0
        /**
         * The lock lives in the companion object, so one mutex serializes file work across every
         * Document instance, not just this one. Mutex is not reentrant: calling runExclusive or
         * processAndSave from inside a block that already holds it would suspend forever.
         */
        private var processingLock = Mutex()    // exclusive access to file processing actions
    }

    // pagesFlow represents the "source of truth"
    // This is necessary to avoid file level conflicts caused by parallel reads and writes.
    // Read methods in Document will always serve the cached result. The cache will be updated only by write methods.
    private val pagesFlow: MutableStateFlow<List<Page>> = MutableStateFlow(emptyList())
    /**
     * This gives a read-only view that observers collect. Only the write methods of this class
     * replace its value.
     */
    val pagesStateFlow : StateFlow<List<Page>> = pagesFlow

    /**
     * Stores general configuration info about the document.
     */
    private var documentData = DocumentData(
            uuid = documentId,
            creationTimestamp = System.currentTimeMillis(),
            pages = emptyList<PageData>(),
            documentImageSizeLimit = documentImageSizeLimit,
            pdfURI = Uri.fromFile(documentStorage.getPdfFile(documentId)).path ?: "",
            tiffURI = Uri.fromFile(documentStorage.getTiffFile(documentId)).path ?: "")

    /**
     * Create a new document instance from the given [documentStorage] and [pageFileStorage].
     * @param [documentStorage] needed for documents operations (e.g., load, save, rename, delete, etc)
     * @param [pageFileStorage] needed for pages operations (e.g., add, remove, reorder, etc)
     */
    constructor(
            documentStorage: DocumentStorage,
            pageFileStorage: PageFileStorage,
            fileIOProcessor: FileIOProcessor,
            documentImageSizeLimit: Int
    ) : this(
            documentStorage = documentStorage,
            pageFileStorage = pageFileStorage,
            fileIOProcessor = fileIOProcessor,
            documentId = UUID.randomUUID().toString(),
            documentImageSizeLimit = documentImageSizeLimit
    )

    /**
     * Retrieves a [Document] from the given [documentStorage] and [pageFileStorage] for the given [documentId].
     * @param [documentStorage] needed for documents operations (e.g., load, save, rename, delete, etc)
     * @param [pageFileStorage] needed for pages operations (e.g., add, remove, reorder, etc)
     * @param [documentId] UUID for the new document.
     * @param [createIfNotExist] true means that the given document will be created and persisted immediately.
     */
    constructor(
            documentStorage: DocumentStorage,
            pageFileStorage: PageFileStorage,
            fileIOProcessor: FileIOProcessor,
            documentId: String,
            createIfNotExist: Boolean = false,
            documentImageSizeLimit: Int
    ) : this(
            documentStorage = documentStorage,
            pageFileStorage = pageFileStorage,
            fileIOProcessor = fileIOProcessor,
            documentId = documentId,
            documentImageSizeLimit = documentImageSizeLimit
    ) {
        // Only this constructor loads from storage. The id-less constructor creates nothing on
        // disk until the first saving operation.
        loadSafely(createIfNotExist)
    }

    /**
     * Builds a new PageStorageProcessor.Configuration reflecting the current image size limit.
     */
    private fun buildConfiguration(): PageStorageProcessor.Configuration {
        // NO_LIMIT (0) maps to the default Size(). Any other value gives a square bound, e.g. 2000
        // becomes Size(2000, 2000) as documentImageMinSize.
        val size = when (imageSizeLimit) {
            NO_LIMIT -> PageStorageProcessor.Configuration.Size()
            else -> PageStorageProcessor.Configuration.Size(imageSizeLimit, imageSizeLimit)
        }
        return PageStorageProcessor.Configuration.createDefault()
                .copy(
                        documentImageSizeLimit = size
                )
    }

    /** The document identifier. */
    val documentId: String get() = documentData.uuid
    /** List of page identifiers in correct order. */
    val pageUuids: List<String> get() = pages.map { it.pageId }
    /** A [Uri] for the generated PDF. */
    val imagesUri: Uri get() = Uri.fromFile(documentStorage.getPdfFile(documentId))
    /** A [Uri] for the generated thumbnails file. */
    val thumbnailsUri: Uri get() = Uri.fromFile(documentStorage.getTiffFile(documentId))
    /** Limit on image size (NO_LIMIT means no restrictions). */
    val imageSizeLimit: Int get() = documentData.documentImageSizeLimit

    /** List of pages in the document in their correct order. */
    val pages: List<Page> get() = pagesFlow.value



    /**
     * Insert the given [image] at the given [index].
     * This operation automatically saves the document to persistent storage.
     *
     * @param image Bitmap of the image to be added.
     * @param index Page index that indicates where the new page should be added
     * @return the added Page object
     */
    fun insertPage(image: Bitmap, index: Int): Page = processAndSave {
        val page = createPage(pageFileStorage.createPage(image, buildConfiguration(), documentData.uuid))
        val mutablePages = pages.toMutableList()
        // The index must be in 0..pages.size. Otherwise add throws IndexOutOfBoundsException and
        // the list is left unchanged.
        mutablePages.add(index, page)
        pagesFlow.value = mutablePages
        return@processAndSave page
    }

    /**
     *  Creates the JSON file for the document when it doesn't exist yet.
     *  Otherwise, just parsed the information from the JSON file and reconstructs the states for pages.
     * @param createIfNotExist create the document if it does not exist
     */
    fun loadSafely(createIfNotExist: Boolean) = runExclusive {
        load(createIfNotExist)
    }

    /** Find the page with the given [uuid]. */
    fun findPage(uuid: String): Page? = pages.firstOrNull { it.pageId == uuid }

    /** Removes all pages from the document.
     *
     * This operation automatically saves the document to persistent storage.
     */
    fun clearPages() = processAndSave {
        // This deletes every page file stored under this document id, not only those listed in
        // pages.
        pageFileStorage.deleteDocumentFiles(documentId)
        pagesFlow.value = emptyList()
    }

    /** Removes the given [page] from the document. [page] must exist in the document, otherwise it won't be removed.
     *
     * This operation automatically saves the document to persistent storage.
     * @return true if the page files were deleted, otherwise false.
     */
    fun removePage(page: Page): Boolean = processAndSave {
        val result = pageFileStorage.deletePageFiles(page.pageId, documentId)
        // The page is dropped from the list even when deleting its files returns false.
        pagesFlow.value = pages.filter { it.pageId != page.pageId }
        result
    }

    /** Removes the given [pageUuid] from the document. The page must exist in the document, otherwise it won't be removed.
     *
     * This operation automatically saves the document to persistent storage.
     * @return false if the page is not in the document, otherwise whether its files were deleted.
     */
    fun removePageById(pageUuid: String): Boolean = processAndSave {
        val page = pages.firstOrNull { it.pageId == pageUuid}
        if(page == null){
            // An unknown id is not an error. The metadata file is still rewritten.
            return@processAndSave false
        } else{
            val result = pageFileStorage.deletePageFiles(page.pageId, documentId)
            pagesFlow.value = pages.filter { it.pageId != pageUuid }
            result
        }
    }

    /**
     * Sets a new document ID.
     * This operation automatically saves the document to persistent storage.
     * @param value A new [String] representing the document ID.
     */
    fun setDocumentUuid(
            value: String
    ) = renameDocument(value)

    /**
     * Reorder pages in the given document.
     * @param pageIds An ordered list of all page UUIDs present in the current document that defines the new order.
     */
    fun reorderPages(pageIds: List<String>) = runExclusive {
        // Each id must name an existing page, and the counts must match. A mismatch throws
        // IllegalStateException, and an unknown id throws IllegalArgumentException.
        if (pageIds.count() != pages.count())
            error("The number of page ids must be equal to the number of pages.")
        val pageImages = pageIds.map {
            pages.firstOrNull { p -> p.pageId == it }
                    ?: throw IllegalArgumentException("Page with id $it not found.")
        }
        // This takes the lock but does not write the metadata file. The new order reaches storage
        // with the next saving operation.
        pagesFlow.value = pageImages
    }


    /**
     *  Creates the JSON file for the document when it doesn't exist yet.
     *  Otherwise, just parsed the information from the JSON file and reconstructs the states for pages.
     */
    private fun load(createIfNotExist: Boolean): Document? {
        val docFile = documentStorage.getMetadataFile(documentId)
        if (!docFile.exists()) {
            // Without createIfNotExist, a missing file leaves the document empty in memory with
            // nothing written. loadSafely discards the null result.
            return if (createIfNotExist) {
                writeDocumentFile()
                this
            }
            else {
                null
            }
        } else {
            // An existing file replaces documentData entirely, including the image size limit
            // passed to the constructor.
            val readDocumentData = DocumentData(JSONObject(docFile.readText()))
            documentData = readDocumentData
            pagesFlow.value = readDocumentData.pages.map { createPage(it) }
        }
        return this
    }

    /**
     * Rename the current document.
     *
     * This operation automatically saves the document to persistent storage.
     *
     * @throws FileAlreadyExistsException if there is a file with this exact name, however
     * if there is already a directory with the same name, the rename will proceed, but the underlying
     * directory will be deleted if [overwrite] is enabled, otherwise an exception is thrown.
     */
    private fun renameDocument(newDocumentId: String, overwrite: Boolean = true) {

        val newDocumentPath = documentStorage.getDocumentDirectory(newDocumentId)

        if (newDocumentPath.exists() && newDocumentPath.isFile) {
            throw FileAlreadyExistsException(newDocumentPath, reason = "New document uuid {$newDocumentId} is already taken by a file and cannot be used: ${newDocumentPath.absolutePath}")
        }
        // With overwrite, an existing directory under the new id is deleted with all its contents
        // before the rename.
        if (newDocumentPath.exists() && overwrite) {
            newDocumentPath.deleteRecursively()
        } else if (newDocumentPath.exists()) {
            throw FileAlreadyExistsException(newDocumentPath, reason = "New document uuid {$newDocumentId} is already taken as a directory name: ${newDocumentPath.absolutePath}. Use 'overwrite = true' to replace it.")
        }

        // The checks above run outside the lock. The directory is renamed under the old id first,
        // and only then is the uuid changed, so the save writes metadata at the new location.
        processAndSave {
            val documentPath = documentStorage.getDocumentDirectory(documentId)
            documentPath.renameTo(newDocumentPath)
            documentData.uuid = newDocumentId
        }
    }


    /**
     * Adds the given [image] at the end of the document.
     * This operation automatically saves the document to persistent storage.
     *
     * @param image Bitmap of the image to be added.
     * @return Page object whose image is added at the end of the page list.
     */
    fun addPage(image: Bitmap): Page = processAndSave {
        val page = createPage(pageFileStorage.createPage(image, buildConfiguration(), documentData.uuid))
        pagesFlow.value = pagesFlow.value + page
        return@processAndSave page
    }

    /**
     * Adds the given [imageUri] at the end of the document.
     * This operation automatically saves the document to persistent storage.
     *
     * @param imageUri Uri of the image to be added.
     * @return Page object whose image is added at the end of the page list.
     */
    fun addPageFromUri(imageUri: Uri): Page = processAndSave {
        val page = createPage(pageFileStorage.createPageFromUri(imageUri, buildConfiguration(), documentData.uuid))
        pagesFlow.value = pagesFlow.value + page
        return@processAndSave page
    }

    /**
     * Adds the given [image] at the end of the document.
     * This operation automatically saves the document to persistent storage.
     *
     * @param image byte array of the image to be added.
     * @return Page object whose image is added at the end of the page list.
     */
    fun addPageFromBytes(image: ByteArray): Page = processAndSave {
        val page = createPage(pageFileStorage.createPageFromBytes(image, buildConfiguration(), documentData.uuid))
        pagesFlow.value = pagesFlow.value + page
        return@processAndSave page
    }

    /**
     * The Page receives processAndSave, so its own edits take the same lock and rewrite this
     * document's metadata file. It must not call back while the lock is already held.
     */
    private fun createPage(data: PageData): Page = Page(::processAndSave, documentData, data, fileIOProcessor ,pageFileStorage)

    /**
     * Runs the given block while holding the shared document processing lock.
     */
    private fun <T> runExclusive(block: () -> T) = runBlocking {
        // runBlocking blocks the calling thread until the lock is free and the block has finished,
        // so these calls should stay off the main thread.
        processingLock.withLock{
            block()
        }
    }

    /**
     * The metadata file is rewritten only after the block returns normally. If the block throws,
     * nothing is written and the exception propagates.
     */
    private fun <T> processAndSave( block: () -> T) = runExclusive {
        val result = block()
        writeDocumentFile()
        result
    }

    /**  Writes document JSON file to the DocumentDirectory */
    private fun writeDocumentFile() {
        // This uses the current documentId. After a rename, the file is written inside the new
        // directory.
        val docFile = documentStorage.getMetadataFile(documentId)
        if (docFile.exists())
            docFile.delete()
        docFile.parentFile.mkdirs()
        // The page list is refreshed from pagesFlow just before serializing. That way the JSON
        // always matches the in-memory list at write time.
        documentData.pages = pages.map { it.toPageData() }
        documentData.pdfURI = imagesUri.path ?: ""
        documentData.tiffURI = thumbnailsUri.path ?: ""
        val jsonStr = documentData.toJson().toString()
        docFile.writeBytes(jsonStr.toByteArray(Charsets.UTF_8))
    }
    /**
     * Delete all the generated files and folders for the current document.
     */
    fun deleteDocument() {
        documentStorage.deleteDocument(documentId)
    }
}
