/*
 * Binds a CardItem to its views and sends taps, by identifier, to the hosting context when it
 * implements Delegate. Description, icon and hint show only when present, and a disabled item gets
 * no click handling.
 */
package de.torrotia.myhealth.cardmenu.presentation.view.holder

import android.view.ViewGroup
import android.widget.LinearLayout

import de.torrotia.myhealth.cardmenu.R
import de.torrotia.myhealth.cardmenu.databinding.ItemCardBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class CardViewHolder(
  parent: ViewGroup
) : TypedViewHolder<CardItem>(R.layout.item_card, parent) {

  private val viewBinding by lazy { ItemCardBinding.bind(itemView) }
  /**
   * Null when the context isn't a Delegate; taps are then dropped.
   */
  private val delegate = context as? Delegate

  override fun bind(dataItem: CardItem) {
    with(viewBinding) {
      // Resolves the dimension to pixels, truncated by toInt, e.g. 160.7 becomes 160; height stays
      // wrap_content.
      dataItem.maximumWidth?.let {
        val maximumWidth = context.resources.getDimension(it).toInt()
        uiContainerCard.layoutParams = LinearLayout.LayoutParams(maximumWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
      }
      root.contentDescription = dataItem.title
      if (!dataItem.isDisabled) {
        root.setDelayedClickListener { delegate?.onTouchCardItem(dataItem.identifier) }
      } else {
        // Drops any handler from an earlier bind; clickable is cleared after, since
        // setOnClickListener marks the view clickable even with null.
        root.setOnClickListener(null)
        root.isClickable = false
      }
      uiTextCardTitle.text = dataItem.title
      uiCardDescription.visibleIf(!dataItem.description.isNullOrEmpty())
      dataItem.description?.let { uiCardDescription.text = it }
      uiImageCardIcon.visibleIf(dataItem.icon != null)
      dataItem.icon?.let {
        uiImageCardIcon.setImageResource(it)
      }
      uiCardHint.visibleIf(dataItem.hint != null)
      dataItem.hint?.let {
        uiCardHint.text = it
      }
    }
  }

  override fun recycleView() {
    // no behaviour
  }

  interface Delegate {

    fun onTouchCardItem(identifier: String)
  }
}
