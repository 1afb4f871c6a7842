/*
 * Fills an onboarding card from a ServiceOnboarding's resource IDs and reports taps on its button
 * to the hosting context through Delegate.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import android.view.ViewGroup
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemServiceOnboardingBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener

class ServiceOnboardingViewHolder(parent: ViewGroup) :
    TypedViewHolder<ServiceOnboarding>(R.layout.item_service_onboarding, parent) {

  private val viewBinding by lazy { ItemServiceOnboardingBinding.bind(itemView) }

  /**
   * The cast happens eagerly at construction. If the context does not implement Delegate, creating
   * the holder throws ClassCastException.
   */
  private val delegate: Delegate = context as Delegate

  override fun bind(dataItem: ServiceOnboarding) {
    viewBinding.uiTextServiceOnboardingTitle.setText(dataItem.title)
    viewBinding.uiImageServiceOnboardingIcon.setImageResource(dataItem.icon)
    viewBinding.uiTextServiceOnboardingDescription.setText(dataItem.description)
    viewBinding.uiButtonServiceOnboardingSubmit.setText(dataItem.buttonLabel)

    // The listener is set again on each bind. It calls onTouchCloseButton without item data, so
    // the delegate cannot tell which card was tapped.
    viewBinding.uiButtonServiceOnboardingSubmit.setDelayedClickListener { delegate.onTouchCloseButton() }
  }

  override fun recycleView() {}

  interface Delegate {
    fun onTouchCloseButton()
  }
}
