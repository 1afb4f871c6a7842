/*
 * One thumbnail in the preview strip, with mutable drag and selection flags and an optional
 * delegate.
 */
package de.torrotia.myhealth.imagegallery.presentation.view.holder

import android.net.Uri

data class GalleryPreviewItem(
    val image: Uri,
    var isDragAble: Boolean = false,
    var isSelected: Boolean = false,
    val delegate: GalleryPreviewViewHolder.Delegate? = null
)
