/*
 * Renders a ServiceTypeInformation in a list row. Each bind copies its name, description and
 * services into three text views and sets a heading typeface on the name view.
 */
package de.torrotia.myhealth.serviceguide.presentation.view.holder

import android.graphics.Typeface
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.databinding.ItemServiceGuideServiceTypeInformationBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class ServiceTypeInformationViewHolder(parent: ViewGroup):
  TypedViewHolder<ServiceTypeInformation>(R.layout.item_service_guide_service_type_information, parent) {

  /**
   * Loaded once per holder and reused on every bind. It may be null, in which case the name view
   * is given null as its heading font.
   */
  private val headingFont: Typeface? = ResourcesCompat.getFont(context, R.font.helvetica_neue_for_huk_bdcn)

  private val viewBinding by lazy { ItemServiceGuideServiceTypeInformationBinding.bind(itemView) }

  override fun bind(dataItem: ServiceTypeInformation) {
    viewBinding.uiTextServiceGuideServiceType.headingFont = headingFont
    viewBinding.uiTextServiceGuideServiceType.text = dataItem.name
    viewBinding.uiTextServiceGuideServiceTypeDescription.text = dataItem.description
    viewBinding.uiTextServiceGuideServices.text = dataItem.services
  }

  override fun recycleView() { }
}
