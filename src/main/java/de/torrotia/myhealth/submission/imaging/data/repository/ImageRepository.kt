/*
 * Stores bitmaps from image URIs, PDF documents and Gallero documents as cached images in local
 * storage, and reads or deletes them by identifier. Every import path turns its input into bitmaps
 * and passes each one through createOrUpdate. That method encodes the bitmap to bytes and attaches
 * device meta information built from the image source and an optional quality result. Import
 * failures are rethrown as an exception type specific to each source, with the original error as
 * cause.
 */
package de.torrotia.myhealth.submission.imaging.data.repository

import android.graphics.Bitmap
import android.net.Uri
import de.torrotia.myhealth.submission.imaging.common.ImageSource
import de.torrotia.myhealth.submission.imaging.data.error.CachedImageCreateException
import de.torrotia.myhealth.submission.imaging.data.error.CachedImageRetrieveException
import de.torrotia.myhealth.submission.imaging.data.error.ImageImportException
import de.torrotia.myhealth.submission.imaging.data.error.PdfImportException
import de.torrotia.myhealth.submission.imaging.data.error.GalleroDocumentImportException
import de.torrotia.myhealth.submission.imaging.data.model.CachedImage
import de.torrotia.myhealth.submission.imaging.data.model.QualityAnalyzerResult
import de.torrotia.myhealth.submission.imaging.data.provider.DeviceMetaInformationProvider
import de.torrotia.myhealth.submission.imaging.data.provider.ExternalStorageDataProvider
import de.torrotia.myhealth.submission.imaging.data.provider.LocalStorageDataProvider
import de.torrotia.myhealth.submission.imaging.data.provider.GalleroStorageProvider
import de.torrotia.myhealth.submission.imaging.data.qualityAnalyzerResult
import de.torrotia.myhealth.submission.imaging.data.repository.extension.scaleIfNecessary
import de.torrotia.myhealth.uikit.presentation.extensions.toByteArray
import io.gallero.sdk.docprocessing.Document
import javax.inject.Inject
import kotlin.random.Random

class ImageRepository @Inject constructor(
    private val externalStorageDataProvider: ExternalStorageDataProvider,
    private val localStorageDataProvider: LocalStorageDataProvider,
    private val metaInformationProvider: DeviceMetaInformationProvider,
    private val galleroStorageProvider: GalleroStorageProvider,
) {
    /**
     * The default identifier is a fresh random Long on each call, so callers that pass one decide
     * which entry is written. The bitmap is not recycled here, so the caller still owns it.
     */
    @Throws(CachedImageCreateException::class)
    fun createOrUpdate(
        imageIdentifier: Long = Random.nextLong(),
        image: Bitmap,
        source: ImageSource,
        qualityAnalyzerResult: QualityAnalyzerResult? = null,
    ): CachedImage = localStorageDataProvider.createOrUpdate(
        identifier = imageIdentifier,
        data = image.toByteArray(),
        metaInformation = metaInformationProvider.get(
            source = source,
            qualityAnalyzerResult = qualityAnalyzerResult,
        ),
    )

    fun delete(imageIdentifier: Long): Unit =
        localStorageDataProvider.delete(imageIdentifier)

    /**
     * Calling the provider's delete without an identifier is what clears every stored image.
     */
    fun deleteAll(): Unit =
        localStorageDataProvider.delete()

    /**
     * The identifier defaults to a random value, as in createOrUpdate. The stored image is always
     * tagged as CameraRoll, whatever the URI points to.
     */
    @Throws(ImageImportException::class)
    fun importImage(
        uri: Uri,
        identifier: Long = Random.nextLong(),
    ): CachedImage = try {
        val bitmap = externalStorageDataProvider.getBitmapFromImageUri(
            imageLocation = uri,
        )
        // The inner try recycles the decoded bitmap whether storing succeeds or throws, before the
        // outer catch wraps any error.
        try {
            createOrUpdate(
                imageIdentifier = identifier,
                image = bitmap,
                source = ImageSource.CameraRoll,
            )
        } finally {
            // The source bitmap is no longer needed once it has been stored.
            bitmap.recycle()
        }
    } catch (throwable: Throwable) {
        // Catching Throwable means decode errors, storage failures such as
        // CachedImageCreateException and even Errors all surface as ImageImportException, with the
        // original as cause.
        throw ImageImportException(throwable)
    }

    @Throws(PdfImportException::class)
    fun importPdf(
        documentUris: List<Uri>,
    ): List<CachedImage> {
        // Collects images from all URIs in order, and each page gets its own random identifier.
        val cachedImages = mutableListOf<CachedImage>()

        documentUris.forEach { uri ->
            try {
                externalStorageDataProvider.processPdfDocumentAsBitmaps(
                    uri = uri
                ) { bitmap ->
                    cachedImages.add(
                        createOrUpdate(
                            image = bitmap,
                            source = ImageSource.PdfDocument,
                        )
                    )
                }
            } catch (throwable: Throwable) {
                // The first failing URI stops the loop. Images already stored for earlier URIs or
                // pages stay in local storage and are not returned.
                throw PdfImportException(throwable)
            }
        }

        return cachedImages
    }

    @Throws(GalleroDocumentImportException::class)
    fun importGalleroDocument(
        document: Document,
    ): List<CachedImage> = try {
        // Filled from the page callback, so the list follows the order in which pages are
        // delivered.
        val cachedImages = mutableListOf<CachedImage>()
        // Each page bitmap is downscaled before storage when it exceeds the pixel limit, and the
        // page's quality result goes into the meta information.
        galleroStorageProvider.processDocumentAsBitmapsAndDelete(
            document = document,
            onEachPage = { page, bitmap ->
                cachedImages.add(
                    createOrUpdate(
                        image = bitmap.scaleIfNecessary(),
                        source = ImageSource.Camera,
                        qualityAnalyzerResult = page.qualityAnalyzerResult,
                    )
                )
            },
        )
        cachedImages
    } catch (throwable: Throwable) {
        // Failures from processing, scaling or storing all surface as
        // GalleroDocumentImportException.
        throw GalleroDocumentImportException(throwable)
    }

    /**
     * Lookup errors come straight from the local provider as CachedImageRetrieveException and are
     * not wrapped.
     */
    @Throws(CachedImageRetrieveException::class)
    fun retrieve(
        identifier: Long,
    ): CachedImage =
        localStorageDataProvider.retrieve(
            identifier = identifier,
        )

    /**
     * Reads the raw stored bytes for the identifier rather than a CachedImage.
     */
    @Throws(CachedImageRetrieveException::class)
    fun retrieveImageData(
        identifier: Long,
    ): ByteArray =
        localStorageDataProvider.retrieveImageData(
            identifier = identifier,
        )
}
