/*
 * Binds one zoomable gallery page. The delegate supplies the bytes for the item's URI, Glide draws
 * them, and taps go back to the delegate with the adapter position. The holder also listens to its
 * own image's zoom to decide whether a parent may take over edge swipes.
 */
package de.torrotia.myhealth.imagegallery.presentation.view.holder

import android.net.Uri
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.OnScaleChangedListener

import de.torrotia.myhealth.imagegallery.R
import de.torrotia.myhealth.imagegallery.databinding.ItemGalleryImageBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class GalleryImageViewHolder(
    parent: ViewGroup
) : TypedViewHolder<GalleryImageItem>(
    layoutId = R.layout.item_gallery_image,
    parent = parent
), OnScaleChangedListener {
    /**
     * Callbacks the holder depends on. loadImage must pass the image bytes to onComplete, because
     * nothing is drawn until it does.
     */
    interface Delegate {
        fun loadImage(uri: Uri, onComplete: (image: ByteArray) -> Unit)
        fun onTouchGalleryImage(position: Int, dataItem: GalleryImageItem)
    }

    private val viewBinding by lazy {
        ItemGalleryImageBinding.bind(itemView)
    }

    override fun bind(dataItem: GalleryImageItem) {
        viewBinding.run {
            uiImageGallery.apply {
                // Zoom is reset because a reused holder may still carry the previous page's scale.
                scale = 1.0f
                setOnScaleChangeListener(this@GalleryImageViewHolder)
            }
            dataItem.delegate?.loadImage(dataItem.uri) { image ->
                context.run {
                    // Memory and disk caching are both off, and the target is capped at 1400 by
                    // 1400 pixels, so every bind decodes the bytes again.
                    Glide.with(context)
                        .load(image)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .override(1400, 1400)
                        .into(uiImageGallery)
                }
            }
            uiImageGallery.setDelayedClickListener {
                dataItem.delegate?.onTouchGalleryImage(
                    position = this@GalleryImageViewHolder.bindingAdapterPosition,
                    dataItem = dataItem
                )
            }
        }
    }

    override fun recycleView() {}

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        viewBinding.run {
            // A scale within 5 percent of 1 snaps to exactly 1 and lets the parent intercept drags
            // at the edges. For example, 1.03 snaps back, while 1.2 keeps the gesture in the
            // image.
            if (uiImageGallery.scale < 1.05f && uiImageGallery.scale > 0.95f) {
                uiImageGallery.setAllowParentInterceptOnEdge(true)
                uiImageGallery.setScale(1f)
            } else {
                uiImageGallery.setAllowParentInterceptOnEdge(false)
            }
        }
    }
}
