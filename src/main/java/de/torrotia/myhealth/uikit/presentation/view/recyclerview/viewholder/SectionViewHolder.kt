/*
 * Renders a SectionItem's label as a header row and marks the holder as a RecyclerViewSection.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import android.view.ViewGroup
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemSectionLabelBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.RecyclerViewSection

class SectionViewHolder(parent: ViewGroup) :
    TypedViewHolder<SectionItem>(R.layout.item_section_label, parent), RecyclerViewSection {

  private val viewBinding by lazy { ItemSectionLabelBinding.bind(itemView) }

  /**
   * Only the label text is set per item, and recycleView leaves the row untouched.
   */
  override fun bind(dataItem: SectionItem) {
    viewBinding.uiTextSectionLabel.text = dataItem.label
  }

  override fun recycleView() {}
}
