/*
 * Shows the empty-state message. The label is the text, with the icon at its start, and both use
 * the item's color.
 */
package de.torrotia.myhealth.imagegallery.presentation.view.holder

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import de.torrotia.myhealth.imagegallery.R
import de.torrotia.myhealth.imagegallery.databinding.ItemGalleryPreviewEmptyBinding
import de.torrotia.myhealth.uikit.presentation.extensions.colorCompat
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class GalleryPreviewEmptyViewHolder(
    parent: ViewGroup
) : TypedViewHolder<GalleryPreviewEmptyItem>(
    layoutId = R.layout.item_gallery_preview_empty,
    parent = parent
) {
    private val viewBinding by lazy {
        ItemGalleryPreviewEmptyBinding.bind(itemView)
    }

    override fun bind(dataItem: GalleryPreviewEmptyItem) {
        viewBinding.uiTextGalleryPreviewEmpty.apply {
            text = dataItem.label
            // The same color resource tints both the text and the icon, so changing the item's
            // color changes both together.
            setTextColor(context.colorCompat(dataItem.color))
            // If the icon cannot be loaded, getDrawable yields null and the text shows without an
            // icon. The top, end and bottom positions always stay empty.
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, dataItem.icon)?.apply {
                    setTint(context.colorCompat(dataItem.color))
                },
                null,
                null,
                null
            )
        }
    }

    override fun recycleView() {
    }

}
