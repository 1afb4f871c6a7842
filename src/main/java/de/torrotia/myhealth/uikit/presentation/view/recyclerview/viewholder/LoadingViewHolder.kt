/*
 * Shows a loading row whose text view is bound to the item's label, and is visible only when a
 * label is present.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import android.view.ViewGroup
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemLoadingBinding
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf

class LoadingViewHolder(parent: ViewGroup) :
    TypedViewHolder<LoadingItem>(R.layout.item_loading, parent) {

  private val viewBinding by lazy { ItemLoadingBinding.bind(itemView) }

  override fun bind(dataItem: LoadingItem) {
    // Visibility is set on every bind, so a reused holder with a null label hides text left over
    // from an earlier item.
    viewBinding.uiTextLoading.visibleIf(dataItem.label != null)
    viewBinding.uiTextLoading.text = dataItem.label
  }

  override fun recycleView() {}
}
