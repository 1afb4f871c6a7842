package io.gallero.sdk.persistence.page

/**
 * The images a page keeps: the original snap, the cropped and filtered document, and the cropped
 * document before its filters.
 */
enum class PageFileType {
    ORIGINAL, DOCUMENT, UNFILTERED_DOCUMENT
}
