package io.gallero.sdk.persistence.page.legacy

import android.graphics.RectF
import io.gallero.page.PageImageSource
import io.gallero.sdk.AspectRatio
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.persistence.page.PageStorageSettings
import java.io.Serializable

@Deprecated("Use new Document API instead.")
open class PageStorageProcessor(
    val contourDetector: ContourDetector,
    val pageStorage: LegacyPageStorage,
    pageStorageSettings: PageStorageSettings,
    imageFileIOProcessor: ImageFileIOProcessor
) : io.gallero.sdk.persistence.page.PageStorageProcessor(pageStorageSettings, imageFileIOProcessor) {

    /**
     * RectF is mutable. The default argument creates a fresh instance per Configuration, but a
     * RectF passed in is shared with the caller.
     */
    @Deprecated("Use new Document API instead.")
    data class Configuration(
        /**
         * Create Preview file for a page.
         */
        val createPreview: Boolean = true,
        /**
         * Create Document file for a page
         */
        val createDocument: Boolean = false,
        /**
         * Document's image size limit
         */
        val documentImageSizeLimit: Size = Size(),
        /**
         * Scale the image to this factor. Defaults to 1.0.
         */
        val imageScale: Float = 1.0f,

        /**
         * Orientation of the image.
         */
        val imageOrientation: Int = 0,

        /**
         * Required aspect ratios for detection.
         */
        val requiredAspectRatios: List<AspectRatio> = arrayListOf(),

        /**
         * The RectOfInterest allows you to restrict the area to be searched for a document.
         */
        val rectOfInterest: RectF = RectF(0.0f, 0.0f, 1.0f, 1.0f),

        /**
         * Set the image source of a page
         */
        val pageImageSource: PageImageSource = PageImageSource.UNDEFINED
    ) {

        /**
         * Empty companion, so extension functions can be declared on Configuration.
         */
        companion object

        /**
         * Separate from Page.Size despite the same shape; convert field by field when passing
         * between them.
         */
        data class Size(val width: Int = Int.MAX_VALUE, val height: Int = Int.MAX_VALUE) : Serializable

    }
}
