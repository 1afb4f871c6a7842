/*
 * Shows a list of image Uris as a paging gallery with a strip of previews, and keeps the two in
 * step. The Uris, start position and read-only flag live in the arguments bundle. That bundle also
 * serves as saved state and is rewritten after each reorder or removal, so later reads of images
 * see the current list. Preview taps move the pager, page changes reach the strip as its listener,
 * and image bytes and new orders are passed up to the host context through Delegate.
 */
package de.torrotia.myhealth.imagegallery.presentation.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import de.torrotia.myhealth.imagegallery.databinding.FragmentGalleryBinding
import de.torrotia.myhealth.imagegallery.presentation.view.GalleryActionBarRecycler
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryImageItem
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryImageViewHolder
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryPreviewItem
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryPreviewViewHolder
import de.torrotia.myhealth.uikit.presentation.extensions.toggleToolbarVisibility

class GalleryFragment :
    Fragment(),
    GalleryPreviewViewHolder.Delegate,
    GalleryImageViewHolder.Delegate,
    GalleryActionBarRecycler.Delegate {

    /**
     * Implemented by the host context; calls are dropped when it does not implement it.
     */
    interface Delegate {
        fun onResortImages(pages: Array<Uri>)
        fun loadImage(uri: Uri, onComplete: (ByteArray) -> Unit)
    }

    companion object {
        const val TAG = "GalleryFragment"
        private const val IMAGES = "IMAGES"
        private const val POSITION = "POSITION"
        private const val READ_ONLY = "READ_ONLY"

        /**
         * position is both the first page shown and the preview marked selected.
         */
        fun newInstance(
            images: Array<Uri>,
            position: Int,
            isReadOnly: Boolean = false,
        ): GalleryFragment {
            return GalleryFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray(IMAGES, images)
                    putInt(POSITION, position)
                    putBoolean(READ_ONLY, isReadOnly)
                }
            }
        }
    }

    private var position = 0
    /**
     * Inflated once, on first access, and kept, so each onCreateView returns the same root.
     */
    private val viewBinding by lazy { FragmentGalleryBinding.inflate(layoutInflater) }
    /**
     * Resolved once on first use; null when the context is not a Delegate.
     */
    private val delegate by lazy { context as? Delegate? }
    /**
     * Read from the arguments on every access, so it reflects the latest reorder or removal.
     */
    private val images get() = arguments?.getParcelableArray(IMAGES)
    private val isReadOnly get() = arguments?.getBoolean(READ_ONLY) ?: false

    val currentUri: Uri?
        get() {
            // Any failure, such as a current page past the end of the list, yields null.
            return try {
                images?.map { it as Uri }?.toTypedArray()?.toMutableList()?.get(viewBinding.uiViewPagerGallery.currentItem)
            } catch (e: Throwable) {
                null
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A saved bundle carries the same three keys that onSaveInstanceState writes, so it can
        // replace the arguments wholesale.
        arguments = savedInstanceState ?: arguments
        position = arguments?.getInt(POSITION, 0) ?: 0
        initialiseViewPager()
        initialiseActionbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArray(IMAGES, images)
        outState.putInt(POSITION, position)
        outState.putBoolean(READ_ONLY, isReadOnly)
    }

    private fun initialiseActionbar() {
        images?.map { it as Uri }?.toTypedArray()?.let {
            // The pager is added before the fragment, so it is told about a finished drag first.
            viewBinding.uiActionBarGallery.delegates.add(viewBinding.uiViewPagerGallery)
            viewBinding.uiActionBarGallery.delegates.add(this)
            viewBinding.uiActionBarGallery.build(it, position, delegate = this, isReadonly = isReadOnly)
        }
    }

    private fun initialiseViewPager() {
        images?.map { it as Uri }?.toTypedArray()?.let {
            // The strip listens to page changes so its selected preview follows swipes.
            viewBinding.uiViewPagerGallery.addOnPageChangeListener(viewBinding.uiActionBarGallery)
            viewBinding.uiViewPagerGallery.delegate = this
            viewBinding.uiViewPagerGallery.build(it, position)
        }
    }

    override fun onItemMoved(images: List<Uri>, position: Int, isReadOnly: Boolean) {
        // The new order is forwarded and kept, so currentUri follows the reordered pager. The
        // position and the flag are ignored.
        delegate?.onResortImages(images.toTypedArray())
        arguments?.putParcelableArray(IMAGES, images.toTypedArray())
    }

    override fun onItemSelected() {
    }

    override fun loadImage(uri: Uri, @MainThread onComplete: (ByteArray) -> Unit) {
        delegate?.loadImage(uri, onComplete)
    }

    override fun onTouchImagePreview(position: Int, dataItem: GalleryPreviewItem) {
        // Stored so it is saved with the state; the pager is told of the selection after its page
        // has changed.
        this.position = position
        viewBinding.uiViewPagerGallery.currentItem = position
        viewBinding.uiViewPagerGallery.onItemSelected()
    }

    override fun onLongTouchImagePreview(position: Int, dataItem: GalleryPreviewItem) {
        // Not handled.
    }

    override fun onTouchGalleryImage(position: Int, dataItem: GalleryImageItem) {
        viewBinding.uiActionBarGallery.toggleVisibility()
        (activity as? AppCompatActivity)?.toggleToolbarVisibility()
    }

    /**
     * Called when an item was removed from the gallery.
     */
    fun onItemRemoved(uri: Uri, images: Array<Uri>) {
        // !!!After Deletion the current item get deleted of the array
        this.images?.indexOf(uri)?.let { index ->
            val newIndex = index - 1
            // Continue pagination at position if its not out
            // of range or change to the first item.
            val updatedPosition = if (newIndex < 0 || newIndex >= images.size) {
                // Shows the image before the removed one, or the first image when that falls out
                // of range. For example, removing b (index 1) from [a, b, c] gives 0, removing a
                // gives -1 and so 0, and removing c gives 1, which the new size of 2 allows.
                0
            } else {
                newIndex
            }
            viewBinding.uiActionBarGallery.removeItem(
                position = index,
                nextPosition = updatedPosition
            )
            viewBinding.uiViewPagerGallery.build(images, updatedPosition)
            // Written last because the index lookup above must read the list from before the
            // removal.
            arguments?.putParcelableArray(IMAGES, images)
        }
    }

    /**
     * Read by the strip's drag callback; only false lets a drag reorder previews.
     */
    override fun onReadOnly(): Boolean {
        return isReadOnly
    }
}
