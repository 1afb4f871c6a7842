/*
 * Binds the horizontal preview row by handing its item list to the nested recycler view.
 */
package de.torrotia.myhealth.imagegallery.presentation.view.holder

import android.view.ViewGroup

import de.torrotia.myhealth.imagegallery.R
import de.torrotia.myhealth.imagegallery.databinding.ItemGalleryPreviewRecyclerBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class GalleryPreviewRecyclerViewHolder(
    parent: ViewGroup
) : TypedViewHolder<GalleryPreviewRecyclerItem>(
    layoutId = R.layout.item_gallery_preview_recycler,
    parent = parent
) {
    private val viewBinding by lazy {
        ItemGalleryPreviewRecyclerBinding.bind(itemView)
    }

    override fun bind(dataItem: GalleryPreviewRecyclerItem) {
        viewBinding.uiRecyclerHorizontalImage.build(
            dataItem.images.let {
                // An empty thumbnail list is replaced by a single placeholder, so the nested list
                // is never empty. For example, zero images give one GalleryPreviewEmptyItem, and
                // three images give those three.
                if (it.isEmpty()) {
                    listOf(dataItem.emptyItem)
                } else {
                    it
                }
            }
        )
    }

    override fun recycleView() {
    }

}
