/*
 * Shows one gallery image as a row: the bound item asks a delegate to fetch the image bytes, then
 * Glide draws them center-cropped and circle-cropped at fixed dimensions. Taps, and long presses
 * on draggable items, go to the same delegate. The delegate is the hosting context if it
 * implements Delegate; otherwise it is the one carried by the item.
 */
package de.torrotia.myhealth.imagegallery.presentation.view.holder

import android.net.Uri
import android.view.ViewGroup
import androidx.annotation.MainThread
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import de.torrotia.myhealth.imagegallery.R
import de.torrotia.myhealth.imagegallery.databinding.ItemGalleryPreviewBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class GalleryPreviewViewHolder(parent: ViewGroup) : TypedViewHolder<GalleryPreviewItem>(R.layout.item_gallery_preview, parent) {

    private val viewBinding by lazy { ItemGalleryPreviewBinding.bind(itemView) }
    /**
     * Resolved once per holder; null when the context does not implement Delegate.
     */
    private val delegate: Delegate? by lazy { context as? Delegate }

    override fun bind(dataItem: GalleryPreviewItem) {
        // The context delegate wins over the item's; if both are null, no image loads and taps do
        // nothing.
        val activeDelegate = delegate ?: dataItem.delegate
        // Glide skips both disk and memory cache, so the bytes are decoded again on every bind.
        activeDelegate?.loadImage(dataItem.image) { imageData ->
            Glide.with(context)
                    .applyDefaultRequestOptions(
                            RequestOptions()
                                    .override(
                                            context.resources.getDimension(R.dimen.width_nested_recycler_image).toInt(),
                                            context.resources.getDimension(R.dimen.height_nested_recycler_image).toInt()
                                    )
                                    .centerCrop()
                                    .circleCrop()
                    )
                    .load(imageData)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(viewBinding.uiImageItem)
        }

        viewBinding.uiImageItem.setDelayedClickListener {
            // The position is read when the tap happens, not at bind time, so it follows later
            // moves of the item.
            activeDelegate?.onTouchImagePreview(bindingAdapterPosition, dataItem)
        }

        // Holders are recycled, so the else branch must clear a long-press listener left from an
        // earlier draggable item.
        if (dataItem.isDragAble) {
            viewBinding.uiImageItem.setOnLongClickListener {
                activeDelegate?.onLongTouchImagePreview(bindingAdapterPosition, dataItem)
                // Returning true consumes the long press, so no further click handling follows it.
                true
            }
        } else {
            viewBinding.uiImageItem.setOnLongClickListener(null)
        }

        // Runs on every bind, so a recycled holder never keeps a stale overlay.
        viewBinding.uiContainerImageItemSelectionOverlay.visibleIf(dataItem.isSelected)
    }

    override fun recycleView() {}

    interface Delegate {
        fun onTouchImagePreview(position: Int, dataItem: GalleryPreviewItem)
        fun onLongTouchImagePreview(position: Int, dataItem: GalleryPreviewItem)
        /**
         * The bytes are handed back through onComplete, which is marked to run on the main thread.
         */
        fun loadImage(uri: Uri, @MainThread onComplete: (ByteArray) -> Unit)
    }
}
