package io.gallero.sdk.persistence.page

import io.gallero.sdk.persistence.CameraImageFormat

/**
 * Settings for storing pages in the document storage.
 *
 * @param imageQuality quality of image
 * @param imageFormat image format
 */
class PageStorageSettings(
    var imageQuality: Int,
    var imageFormat: CameraImageFormat,
    var addImageFileFormatExtension: Boolean,
    val previewTargetMax: Int) {

    /**
     * Builder for [PageStorageSettings]
     */
    class Builder {
        /**
         * The defaults are JPEG at quality 80 with the file extension added, and previews whose
         * longer side is 1000 pixels.
         */
        var imageQuality: Int = 80
        var imageFormat: CameraImageFormat = CameraImageFormat.JPG
        var addImageFileFormatExtension: Boolean = true
        var previewTargetMax: Int = 1000

        /**
         * Builds instance of [PageStorageSettings]
         */
        fun build(): PageStorageSettings {
            // previewTargetMax is fixed once built, while the other settings stay mutable on the
            // instance.
            return PageStorageSettings(imageQuality,
                                       imageFormat,
                                       addImageFileFormatExtension,
                                       previewTargetMax)
        }
    }
}
