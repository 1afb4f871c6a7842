/*
 * Thumbnails for the preview row, plus the placeholder shown when none exist.
 */
package de.torrotia.myhealth.imagegallery.presentation.view.holder

class GalleryPreviewRecyclerItem(
    var images: List<GalleryPreviewItem>,
    val emptyItem: GalleryPreviewEmptyItem
)
