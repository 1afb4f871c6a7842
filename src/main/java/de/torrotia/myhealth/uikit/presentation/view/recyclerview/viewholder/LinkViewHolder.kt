/*
 * Binds a LinkItem into a row with its title, an optional description and an optional chevron.
 * Taps go to a Delegate, taken from the context first and otherwise from the item itself.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import android.content.Context
import android.view.ViewGroup
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemLinkBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf

class LinkViewHolder(parent: ViewGroup) :
    TypedViewHolder<LinkItem>(R.layout.item_link, parent) {

  private val viewBinding by lazy { ItemLinkBinding.bind(itemView) }

  /**
   * Resolved once, on first use. It is null when the context does not implement Delegate, which
   * leaves the item's own delegate as the fallback.
   */
  private val delegate by lazy { context as? Delegate }

  override fun bind(dataItem: LinkItem) {
    itemView.contentDescription = dataItem.title
    viewBinding.uiTextLinkTitle.text = dataItem.title

    viewBinding.uiTextLinkDescription.visibleIf(dataItem.description != null)
    viewBinding.uiTextLinkDescription.text = dataItem.description

    viewBinding.uiImageLinkChevron.visibleIf(dataItem.isShowChevron)

    itemView.setDelayedClickListener {
      // A context delegate wins over the item's delegate. With neither, the tap does nothing.
      val delegate = this.delegate ?: dataItem.delegate ?: return@setDelayedClickListener
      // The position is read when the tap happens, not at bind time, so it reflects moves made
      // since binding.
      delegate.onTouchLinkItem(context, dataItem.identifier, bindingAdapterPosition)
    }
  }

  override fun recycleView() {}

  interface Delegate {
    fun onTouchLinkItem(context: Context, identifier: Int, position: Int)
  }
}
