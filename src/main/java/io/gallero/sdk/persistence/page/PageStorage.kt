package io.gallero.sdk.persistence.page

/**
 * Base of the page storages: the names of the image files a page keeps (the storage adds the
 * image suffix).
 */
interface PageStorage {

    enum class ImageType(val fileName: String) {
        ORIGINAL_IMAGE("original"),
        ORIGINAL_IMAGE_PREVIEW("original_preview"),
        DOCUMENT_IMAGE("document"),
        DOCUMENT_IMAGE_PREVIEW("document_preview"),
        UNFILTERED_DOCUMENT_IMAGE("unfiltered_document"),
        UNFILTERED_DOCUMENT_IMAGE_PREVIEW("unfiltered_document_preview")
    }
}
