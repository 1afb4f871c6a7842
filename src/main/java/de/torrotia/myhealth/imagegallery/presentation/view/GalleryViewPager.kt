package de.torrotia.myhealth.imagegallery.presentation.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryImageItem
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryImageViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory
import de.torrotia.myhealth.uikit.presentation.view.viewpager.TypedViewHolderPagerAdapter

/**
 * Displays gallery images in a pager.
 */
class GalleryViewPager @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : ViewPager(context, attributeSet), GalleryActionBarRecycler.Delegate {

  //region Variables
  private val adapter = TypedViewHolderPagerAdapter.Builder<GalleryImageItem>()
    .addFactory(object : TypedViewHolderFactory<GalleryImageItem>(GalleryImageItem::class.java) {
      override fun build(parent: ViewGroup) = GalleryImageViewHolder(parent)
    })
    .build()

  /**
   * Read when items are bound, so changing it later reaches only items bound afterwards.
   */
  var delegate: GalleryImageViewHolder.Delegate? = null
  //endregion

  //region Init
  init {
    setAdapter(adapter)
  }
  //endregion

  //region Public API
  fun build(images: Array<Uri>, currentPosition: Int) {
    // The position is set before binding and again, delayed, after binding so that the pager
    // ends up showing the item at currentPosition.
    setCurrentItem(currentPosition)
    adapter.bindItems(images.map { GalleryImageItem(it, delegate) })
    // Runs 100 ms later and animates, so a pager not yet at currentPosition scrolls there visibly.
    postDelayed({
      setCurrentItem(currentPosition, true)
    }, 100)
  }
  //endregion

  //region Touch handling
  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    // When the superclass throws IllegalArgumentException, the event is not intercepted and stays
    // with the child view instead of ending in an exception.
    return try {
      super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
      false
    }
  }
  //endregion

  //region GalleryActionBarRecycler.Delegate implementation
  override fun onItemMoved(images: List<Uri>, position: Int, isReadOnly: Boolean) {
    // Read-only mode leaves both the pages and the current position unchanged.
    if (isReadOnly) {
      return
    }

    adapter.bindItems(images.map { GalleryImageItem(it, delegate) })
    // Jumps without animation to position after rebinding the reordered list.
    setCurrentItem(position)
  }

  override fun onItemSelected() {
    // Reset the zoom of every image in the pager; children that are no LinearLayout are ignored.
    (0 until childCount).forEach { position ->
      val child = getChildAt(position)
      (child as? LinearLayout)?.also {
        (it.getChildAt(0) as? PhotoView)?.apply {
          setScale(1f)
          invalidate()
        }
      }
    }
  }

  override fun onReadOnly(): Boolean? = null
  //endregion
}
