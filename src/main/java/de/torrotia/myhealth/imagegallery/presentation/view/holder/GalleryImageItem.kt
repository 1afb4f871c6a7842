/*
 * Holds one gallery page's image URI and its optional callback delegate.
 */
package de.torrotia.myhealth.imagegallery.presentation.view.holder

import android.net.Uri

data class GalleryImageItem(
    val uri: Uri,
    val delegate: GalleryImageViewHolder.Delegate?
)
