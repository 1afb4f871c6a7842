/*
 * A horizontal RecyclerView that shows gallery previews, mixing image items and an empty
 * placeholder through a typed adapter that picks a view holder by item class. Construction sets
 * the spacing decoration, adapter, a horizontal LinearLayoutManager with a prefetch count based on
 * screen width, and a private view pool; callers then pass items to build. The snap helper is
 * attached only while the view is in a window.
 */
package de.torrotia.myhealth.imagegallery.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.myhealth.imagegallery.R
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryPreviewEmptyItem
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryPreviewEmptyViewHolder
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryPreviewItem
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryPreviewViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.support.RecyclerSnapHelper
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class GalleryPreviewRecyclerView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defaultStyle: Int = 0
) : RecyclerView(context, attributeSet, defaultStyle) {

  //region Variables
  private val spacing = resources.getDimension(R.dimen.spacing_word).toInt()

  private val viewPool = RecycledViewPool()
  private val snapHelper = RecyclerSnapHelper()
  /**
   * Each factory is keyed by an item class, so build can take a mixed list of GalleryPreviewItem
   * and GalleryPreviewEmptyItem objects.
   */
  private val adapter = TypedViewHolderAdapter.Builder<Any>()
    .addFactory(object : TypedViewHolderFactory<GalleryPreviewItem>(GalleryPreviewItem::class.java) {
      override fun build(parent: ViewGroup) = GalleryPreviewViewHolder(parent)
    })
    .addFactory(object : TypedViewHolderFactory<GalleryPreviewEmptyItem>(GalleryPreviewEmptyItem::class.java) {
      override fun build(parent: ViewGroup) = GalleryPreviewEmptyViewHolder(parent)
    })
    .build()
  //endregion

  //region Init
  init {
    addItemDecoration(ItemSpaceDecoration())
    setAdapter(adapter)

    // Prefetch about as many items as fit into the screen width.
    LinearLayoutManager(context, HORIZONTAL, false).apply {
      // The count is set on the manager before it is assigned on the next line.
      initialPrefetchItemCount = calculateInitialPrefetchItemCount()
      layoutManager = this
    }

    setRecycledViewPool(viewPool)
  }
  //endregion

  //region Private helper
  private fun calculateInitialPrefetchItemCount(): Int {
    val imageSize = resources.getDimension(R.dimen.width_nested_recycler_image).toInt()
    val imageAndSpacingSize = imageSize + spacing
    // Integer division rounds down, so a partly visible item is not counted. For example, a 1080
    // px screen with a 200 px image and 16 px spacing gives 1080 / 216 = 5.
    return resources.displayMetrics.widthPixels / imageAndSpacingSize
  }
  //endregion

  //region Public API
  fun build(items: List<Any>) {
    adapter.bindItems(items)
  }
  //endregion

  //region Lifecycle
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    snapHelper.attachToRecyclerView(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Passing null detaches the helper, so it can be attached again if the view returns to a
    // window.
    snapHelper.attachToRecyclerView(null)
  }
  //endregion

  //region Spacing item decoration
  inner class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
      // Only the first adapter position gets no left inset, so spacing appears between items and
      // not before the first one.
      outRect.left = if (parent.getChildAdapterPosition(view) == 0) 0 else spacing
    }
  }
  //endregion
}
