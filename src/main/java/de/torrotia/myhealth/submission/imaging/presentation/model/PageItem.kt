/*
 * Describes one picked page: its original cached image, an optional edited image, a status and a
 * selection flag.
 */
package de.torrotia.myhealth.submission.imaging.presentation.model

import de.torrotia.myhealth.submission.imaging.data.model.CachedImage

data class PageItem(
    val originalImage: CachedImage,
    val editedImage: CachedImage? = null,
    val status: Status = Status.Processing,
    val selected: Boolean = false
) {
    /**
     * New items default to Processing, which FilePickerInformation.isProcessing looks for.
     */
    enum class Status { Processing, Document, NoDocument }

    /**
     * Uses the edited image when present, else the original; copy() with a new editedImage
     * recomputes it.
     */
    val displayImage: CachedImage = editedImage ?: originalImage
}
