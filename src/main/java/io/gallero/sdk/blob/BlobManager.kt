/*
 * Installs blobs by copying their source assets to their local paths, and resolves the local files
 * and directories that other code reads. installBlob first calls isBlobUpToDate. Only when that
 * returns false does it create the parent directory and copy the asset named by the path of
 * remotePath parsed as a Uri. The per-type getters only ask BlobStoreStrategy for a path; they
 * neither create, copy nor check the file.
 */
package io.gallero.sdk.blob

import android.content.res.AssetManager
import android.net.Uri
import io.gallero.sdk.entity.Blob
import io.gallero.sdk.exceptions.files.blobManager.BlobsDirectoryException
import io.gallero.sdk.persistence.BlobStoreStrategy
import io.gallero.sdk.util.copyToFileAndClose
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import java.io.File

class BlobManager(
        private val blobStoreStrategy: BlobStoreStrategy,
        private val assetManager: AssetManager,
        private val blobFactory: BlobFactory
) {
    private val logger: Logger = LoggerProvider.logger

    /**
     * Throws BlobsDirectoryException when the parent of localPath is missing and mkdirs fails; an
     * existing parent is left as is.
     */
    private fun ensureParentDirectory(blob: Blob) {
        val outDir = File(blob.localPath).parentFile
        if (!outDir.exists() && !outDir.mkdirs()) {
            throw BlobsDirectoryException("Can't create destination directory")
        }
    }

    /**
     * Copies the asset at the path of [uri] to the target `localPath`.
     *
     * Example:
     *      Blob blob = new Blob("/path/to/my_blob", "file:///my_asset")
     *      copyFromUri(blob, Uri.parse(blob.remotePath))
     *      => copyToFileAndClose(assetManager.open("/my_asset"), File("/path/to/my_blob"))
     */
    private fun copyFromUri(blob: Blob, uri: Uri) {
        // A Uri without a path copies nothing and raises no error, so installBlob then returns
        // normally.
        uri.path?.let { assetPath ->
            assetManager.open(assetPath).copyToFileAndClose(File(blob.localPath))
        }
    }

    /**
     * The early return skips both directory creation and copying when the local file already
     * matches the asset size. Otherwise the parent must exist before the copy writes the file.
     */
    fun installBlob(blob: Blob) {
        if (isBlobUpToDate(blob)) {
            return
        }
        ensureParentDirectory(blob)
        val uri = Uri.parse(blob.remotePath)
        copyFromUri(blob, uri)
    }

    /**
     * Checks whether `blob.localPath` exists and has the same size as the asset `blob.remotePath`.
     *
     * Compares `InputStream.available()` with `File.length()`
     */
    fun isBlobUpToDate(blob: Blob): Boolean {
        val file = File(blob.localPath)
        // Here remotePath is opened as given, not through Uri.parse as in installBlob, and use
        // closes the stream even on the early return. The asset is opened before the existence
        // check, so a missing asset throws even when the local file is absent. Example: if the
        // asset reports 2048 available bytes and the file is 2048 bytes long, the blob counts as
        // up to date.
        assetManager.open(blob.remotePath).use {
            return file.exists() && it.available().toLong() == file.length()
        }
    }

    /**
     * Returns the directory for OCR blobs.
     *
     * If this directory does not exist, tries to create it.
     */
    fun getOcrBlobsDirectory(): File = blobStoreStrategy.tessDataDirectory.also { directory ->
        if (!directory.exists() && !directory.mkdirs()) {
            throw BlobsDirectoryException("Can't get OCR blobs directory")
        }
    }

    /**
     * Like the getters below, this only maps a BlobType to its local File via BlobStoreStrategy.
     */
    fun getMrzTraineddataFile(): File = blobStoreStrategy.getBlobFile(BlobType.MRZ_TRAINEDDATA)

    fun getImageProcessorModelsFile(): File = blobStoreStrategy.getBlobFile(BlobType.IMAGE_PROCESSOR_MODELS)

    fun getGenericTextRecognizerModelsFile(): File = blobStoreStrategy.getBlobFile(BlobType.GENERIC_TEXT_RECOGNIZER_MODELS)

    fun getBarcodeDetectionModelFile(): File = blobStoreStrategy.getBlobFile(BlobType.BARCODE_DETECTION_MODEL)

    fun getBarcodeBinarizationModelFile(): File = blobStoreStrategy.getBlobFile(BlobType.BARCODE_BINARIZATION_MODEL)

    fun getMrzCascadeFile(): File = blobStoreStrategy.getBlobFile(BlobType.MRZ_CASCADE)

    fun getIdCardScannerModelsFile(): File = blobStoreStrategy.getBlobFile(BlobType.IDCARD_SCANNER_MODELS)

    fun getBanksDataFile(): File = blobStoreStrategy.getBlobFile(BlobType.BANKS_DATA)

    fun getDocDetectorModelFile(): File = blobStoreStrategy.getBlobFile(BlobType.DOC_DETECTOR_MODEL)

    fun getCheckDigitRecognitionModelFile(): File = blobStoreStrategy.getBlobFile(BlobType.CHECK_DIGIT_RECOGNITION_MODEL)

    fun getFilterPredictionModelFile(): File = blobStoreStrategy.getBlobFile(BlobType.FILTER_PREDICTION_MODEL)

    fun getBlurEstimatorModelFile(): File = blobStoreStrategy.getBlobFile(BlobType.BLUR_ESTIMATOR_MODEL)

    fun getDcFormModelsFile(): File = blobStoreStrategy.getBlobFile(BlobType.DC_FORM_MODELS)
}
