package io.gallero.sdk.docprocessing

import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import androidx.core.net.toFile
import io.gallero.page.DocumentData
import io.gallero.page.PageData
import io.gallero.page.PageImageSource
import io.gallero.sap.SdkFeature
import io.gallero.sdk.core.ImageRotation
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.exceptions.files.FileAccessException
import io.gallero.sdk.exceptions.imageprocessing.BitmapAccessException
import io.gallero.sdk.imagefilters.ParametricFilter
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.PageFileStorage
import io.gallero.sdk.persistence.page.PageFileType
import io.gallero.sdk.process.ImageProcessor
import io.gallero.sdk.process.model.DocumentQuality
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.util.PolygonHelper
import io.gallero.sdk.util.isDefault
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map

/**
 * Represents the page in the Document instance
 * Using this object, additional processing like image filters and cropping can be applied
 */
class Page(
    /**
     * Runs the given page processing action
     */
    val processAndSave: (() -> Unit) -> Unit,
    /**
     * The document this page belongs to
     */
    val documentData: DocumentData,

    /**
     * Initial metadata of the page
     */
    pageData: PageData,

    /**
     * Used to read image files
     */
    private val fileIOProcessor: FileIOProcessor,

    /**
     * Used to save bitmaps and generate file paths / uris
     */
    private val pageFileStorage: PageFileStorage,
) {
    val pageData: MutableStateFlow<PageData> = MutableStateFlow(pageData)
    /**
     * The single buffer slot lets tryEmit succeed without suspending while a collector is still
     * busy; with no collectors the event is dropped, since nothing is replayed.
     */
    private val rotationEvents = MutableSharedFlow<ImageRotation>(extraBufferCapacity = 1)
    val rotationFlow: SharedFlow<ImageRotation> = rotationEvents
    /**
     * Seeded from the initial metadata; afterwards it changes only when applyChanges receives a
     * polygon or a rotation.
     */
    val polygonData: MutableStateFlow<List<PointF>> = MutableStateFlow(this.pageData.value.polygon)
    val polygonFlow: Flow<List<PointF>> = polygonData
    val filtersData: MutableStateFlow<List<ParametricFilter>> = MutableStateFlow(this.pageData.value.filters ?: emptyList())
    /**
     * Follows pageData, so it emits on every metadata change, while filtersData changes only when
     * applyChanges is given filters.
     */
    val filtersFlow = this.pageData.map { it.filters }

    /**
     * Clockwise degrees, so a quarter turn counterclockwise becomes 270.
     */
    private fun ImageRotation.degrees() = when (this) {
        ImageRotation.NONE -> 0
        ImageRotation.CLOCKWISE_90 -> 90
        ImageRotation.CLOCKWISE_180 -> 180
        ImageRotation.COUNTERCLOCKWISE_90 -> 270
    }

    private fun createProcessorFromBitmap(input: Bitmap) = ImageProcessor(input)

    /**
     * Returns null when the bytes cannot be read or the uri has no path.
     */
    private fun createProcessorFromUri(uri: Uri): ImageProcessor? {
        return if (fileIOProcessor.isAvailable()) {
            fileIOProcessor.readBytes(uri.toFile())?.let(::ImageProcessor)
        } else {
            uri.path?.let(::ImageProcessor)
        }
    }

    /**
     * Steps run in a fixed order: rotate, crop, filter, resize. Each default makes its step a
     * no-op, and the same processor is returned.
     */
    fun applyProcessing(
        processor: ImageProcessor,
        polygon: List<PointF>? = emptyList(),
        rotationDegrees: Int = 0,
        filters: List<ParametricFilter>? = emptyList(),
        resizeLimit: Int = 0,
        currentSize: Int = 0,
    ) = processor.apply {
        if (rotationDegrees != 0) {
            rotate(rotationDegrees)
        }

        // A polygon for which isDefault() holds is skipped like an empty one.
        if (!polygon.isNullOrEmpty() && !polygon.isDefault()) {
            crop(polygon)
        }

        filters?.forEach { applyFilter(it) }

        // A zero limit or size means no resize. Example: limit 2000, size 4000 gives resize(2000);
        // size 1800 leaves the image as is.
        if (resizeLimit != 0 && currentSize != 0 && currentSize > resizeLimit) {
            resize(resizeLimit)
        }
    }


    /**
     * Reads the rotated and cropped image without filters.
     */
    fun getUnfilteredBitmap(): Bitmap? = getUnfilteredUri()?.let(fileIOProcessor::readImage)

    /**
     * The Page ID, the UUID of the page.
     */
    val pageId: String get() = pageData.value.uuid

    /**
     * Document detection status for this page.
     */
    fun setDetectionStatus(status: DocumentDetectionStatus?) {
        processAndSave {
            pageData.value = pageData.value.copy(documentDetectionStatus = status)
        }
    }

    /**
     * Quality of the image on this page
     */
    fun setQuality(quality: DocumentQuality?) {
        processAndSave {
            pageData.value = pageData.value.copy(documentQuality = quality)
        }
    }

    /**
     * Polygon to be cropped from the image
     */
    fun setPolygon(value: List<PointF>) {
        // Throws IllegalStateException on an empty list.
        check(value.isNotEmpty()) { "Polygon must not be empty" }
        applyChanges(polygon = value)
    }


    /**
     * Rotate the document in given direction, regenerating the page images in process.
     */
    fun setRotation(value: ImageRotation) {
        applyChanges(newImageRotation = value)
    }

    /**
     * Sets the source of the page image.
     */
    fun setImageSource(source: PageImageSource?) {
        processAndSave {
            pageData.value = pageData.value.copy(source = source)
        }
    }

    fun applyChanges(
        newImageRotation: ImageRotation = ImageRotation.NONE,
        polygon: List<PointF>? = null,
        filters: List<ParametricFilter>? = null,
    ) {
        processAndSave {
            // Without the ImageProcessing feature the call returns quietly, leaving files and
            // state untouched.
            if (!SapSingleton.getManager().isFeatureAvailable(SdkFeature.ImageProcessing)) return@processAndSave
            val rotationDegrees = newImageRotation.degrees()

            // Whether it comes from the caller or is stored, the polygon is turned by the same
            // angle so it matches the rotated original. An empty polygon stays empty.
            val polygonToApply = (polygon ?: pageData.value.polygon).let {
                if (it.isNotEmpty()) PolygonHelper.rotatePolygon(it, rotationDegrees.toFloat()) else it
            }
            // 1. Create a rotated version of the original image.
            val originalUri = pageFileStorage.getPageFileUri(
                pageData.value.uuid, documentData.uuid,
                PageFileType.ORIGINAL
            )

            // Fails before any file is rewritten.
            if (originalUri.path?.let(::File)?.exists() != true) throw FileAccessException("Original image does not exists for this page.")
            // Use imageProcessor to rotate the original image
            createProcessorFromUri(originalUri)?.let { originalProcessor ->
                // Only rotate the original image.
                applyProcessing(
                    processor = originalProcessor,
                    rotationDegrees = rotationDegrees,
                )
                // The original file is overwritten with the rotated image, so rotations add up:
                // two CLOCKWISE_90 calls give a 180 degree turn.
                val takenImage = originalProcessor.processedImage
                    ?: throw BitmapAccessException("Unable to process the page")
                // Regenerate the file.
                pageFileStorage.replacePageImage(
                    takenImage, pageData.value.uuid, documentData.uuid,
                    PageFileType.ORIGINAL
                )
                // Recycle memory used by bitmaps
                takenImage.recycle()
            } ?: throw BitmapAccessException("Unable to process the page")

            // Create the cropped version of the original image.
            createProcessorFromUri(originalUri)?.let {
                // The original is read again and is now already rotated, so only the crop is
                // applied here.
                applyProcessing(
                    processor = it,
                    polygon = polygonToApply,
                )
            }?.processedImage?.let { unfiltered ->
                val originalSize = maxOf(unfiltered.width, unfiltered.height)
                // Regenerate the unfiltered crop and rotate image
                pageFileStorage.replacePageImage(
                    unfiltered, pageData.value.uuid, documentData.uuid,
                    PageFileType.UNFILTERED_DOCUMENT
                )
                // Recycle memory used by bitmaps
                unfiltered.recycle()

                // Create the filtered version from the unfiltered image.
                val filtersToApply = filters ?: pageData.value.filters
                // The filtered image is built from the unfiltered file just written, because the
                // bitmap itself has been recycled.
                createProcessorFromUri(getUnfilteredUri())?.let {
                    applyProcessing(it, filters = filtersToApply)
                }
                    ?.processedImage?.let { filtered ->
                        // If needed, downscale the filtered bitmap
                        val validatedFiltered = if (
                            documentData.documentImageSizeLimit != Document.NO_LIMIT &&
                            originalSize != 0 &&
                            originalSize > documentData.documentImageSizeLimit
                        ) {
                            // The limit is checked against the longer side of the unfiltered crop.
                            // Example: limit 1500 and a 3000x2000 crop give resize(1500).
                            val filteredProcessor = createProcessorFromBitmap(filtered)
                            // Recycle memory used by bitmaps
                            filtered.recycle()
                            val resizedFiltered =
                                applyProcessing(
                                    processor = filteredProcessor,
                                    resizeLimit = documentData.documentImageSizeLimit,
                                    currentSize = originalSize
                                )
                                    .processedImage
                                    ?: throw BitmapAccessException("Unable to process the page")
                            // Only this resized bitmap is stored in place of the filtered one.
                            resizedFiltered
                        } else filtered

                        // Regenerate the filtered crop and rotate image
                        pageFileStorage.replacePageImage(
                            validatedFiltered, pageData.value.uuid, documentData.uuid,
                            PageFileType.DOCUMENT
                        )
                        // Recycle memory used by bitmaps
                        validatedFiltered.recycle()

                        // Metadata is updated only after all three files are written, so an
                        // exception above leaves pageData unchanged.
                        pageData.value = pageData.value.copy(filters = filtersToApply, polygon = polygonToApply)
                        if (newImageRotation != ImageRotation.NONE) {
                            // Emitted only when the whole regeneration succeeds.
                            rotationEvents.tryEmit(newImageRotation)
                            // In case of rotation polygon is also changed
                            if (polygonToApply.isNotEmpty()) {
                                // An empty polygon is not pushed, so observers keep their previous
                                // value.
                                polygonData.value = polygonToApply
                            }
                        } else if (polygon != null) polygonData.value = polygonToApply
                        // Only explicitly passed filters update filtersData; stored ones reused
                        // above do not.
                        if (filters != null) filtersData.value = filters

                    } ?: throw BitmapAccessException("Unable to process the page")
            } ?: throw BitmapAccessException("Unable to process the page")
        }
    }

    /**
     * Uri of final image file with all the effects applied to it
     */
    fun getDocumentUri(): Uri = pageFileStorage.getPageFileUri(
        pageData.value.uuid,
        documentData.uuid,
        PageFileType.DOCUMENT
    )

    /**
     * Document image - the final image that is result of Document processing
     */
    fun getDocumentBitmap(): Bitmap? = getDocumentUri()?.let(fileIOProcessor::readImage)

    /**
     * Uri of preview file with all the effects applied to it
     */
    fun getPreviewUri(): Uri = pageFileStorage.getPageTempFileUri(
        pageData.value.uuid,
        documentData.uuid,
        PageFileType.DOCUMENT
    )

    /**
     * Preview image of the page.
     */
    fun getPreviewBitmap(): Bitmap? = getPreviewUri()?.let(fileIOProcessor::readImage)

    /**
     * Quality of the image on this page
     */
    fun getQuality(): DocumentQuality? = pageData.value.documentQuality

    /**
     * Uri of the original image file
     */
    fun getOriginalUri(): Uri = pageFileStorage.getPageFileUri(
        pageData.value.uuid,
        documentData.uuid,
        PageFileType.ORIGINAL
    )

    /**
     * Original image of the page.
     */
    fun getOriginalBitmap(): Bitmap? = getOriginalUri().let(fileIOProcessor::readImage)

    /**
     * Polygon of original image, to be applied to it to obtain the initial scan.
     */
    fun getPolygon(): List<PointF> = pageData.value.polygon

    /**
     * Rotation of the document
     */
    fun getRotation(): ImageRotation = ImageRotation.NONE

    /**
     * Metadata of the page with its image URIs
     */
    fun toPageData(): PageData = pageData.value.copy(
        originalImageURI = getOriginalUri().toString(),
        documentImageURI = getDocumentUri().toString(),
        unfilteredDocumentImageURI = getUnfilteredUri().toString(),
        documentImagePreviewURI = getPreviewUri().toString(),
    )

    /**
     * Cropped and rotated, without filters; applyChanges builds the filtered image from this file.
     */
    fun getUnfilteredUri(): Uri = pageFileStorage.getPageFileUri(
        pageData.value.uuid,
        documentData.uuid,
        PageFileType.UNFILTERED_DOCUMENT
    )
}
