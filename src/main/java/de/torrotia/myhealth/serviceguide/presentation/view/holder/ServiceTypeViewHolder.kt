/*
 * Shows a ServiceTypeEntity's name as a tappable row and passes taps, with the row's window
 * position, to the hosting context through Delegate. Each bind replaces the click listener with
 * one that captures the item just bound, so a recycled row reports the item it now shows.
 */
package de.torrotia.myhealth.serviceguide.presentation.view.holder

import android.graphics.Rect
import android.view.ViewGroup

import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.databinding.ItemServiceGuideServiceTypeBinding
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceTypeEntity
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.extensions.positionInWindow

class ServiceTypeViewHolder(parent: ViewGroup):
  TypedViewHolder<ServiceTypeEntity>(R.layout.item_service_guide_service_type, parent) {

  private val viewBinding by lazy { ItemServiceGuideServiceTypeBinding.bind(itemView) }

  /**
   * Null when the context does not implement Delegate, and taps are then ignored.
   */
  private val delegate: Delegate? = context as? Delegate

  override fun bind(dataItem: ServiceTypeEntity) {
    viewBinding.uiTextServiceGuideServiceType.text = dataItem.name
    viewBinding.uiTextServiceGuideServiceType.contentDescription = dataItem.name
    viewBinding.uiTextServiceGuideServiceType.setDelayedClickListener {
      // The position is computed when the row is tapped, not when it is bound.
      delegate?.onTouchServiceTypeItem(positionInWindow(), dataItem)
    }
  }

  override fun recycleView() { }

  interface Delegate {
    fun onTouchServiceTypeItem(positionOnWindow: Rect, serviceType: ServiceTypeEntity)
  }
}
