/*
 * Binds a ButtonCardItem to its views and routes button clicks, by identifier, to the hosting
 * context when it is a Delegate, otherwise to the item's own delegate.
 */
package de.torrotia.myhealth.cardmenu.presentation.view.holder

import android.view.ViewGroup

import de.torrotia.myhealth.cardmenu.R
import de.torrotia.myhealth.cardmenu.databinding.ItemCardButtonBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class ButtonCardViewHolder(
  parent: ViewGroup
) : TypedViewHolder<ButtonCardItem>(R.layout.item_card_button, parent) {

  /**
   * Bound on first use and reused for every later bind.
   */
  private val viewBinding by lazy { ItemCardButtonBinding.bind(itemView) }
  /**
   * Resolved once per holder; null when the context does not implement Delegate.
   */
  private val delegate: Delegate? = context as? Delegate

  override fun bind(dataItem: ButtonCardItem) {
    with(viewBinding) {
      uiImageCardButton.visibleIf(dataItem.icon != null)
      dataItem.icon?.let {
        uiImageCardButton.setImageResource(it)
      }
      uiCardActionButtonTitle.visibleIf(!dataItem.title.isNullOrEmpty())
      uiCardActionButtonTitle.text = dataItem.title
      uiTextCardButtonDescription.text = dataItem.description
      uiButtonCardItem.type = dataItem.buttonConfiguration
      uiButtonCardItem.text = dataItem.label
      // The lambda captures this call's dataItem; with no delegate from context or item, the click
      // is ignored.
      uiButtonCardItem.setDelayedClickListener {
        (delegate ?: (dataItem.delegate ?: return@setDelayedClickListener)).onTouchButtonCardItem(dataItem.identifier)
      }
    }
  }

  override fun recycleView() {
    // no reaction
  }

  interface Delegate {

    fun onTouchButtonCardItem(identifier: String)
  }
}
