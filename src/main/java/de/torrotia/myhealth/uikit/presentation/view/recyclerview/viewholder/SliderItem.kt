/*
 * Describes a slider row by its UUID, string resources and current value.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import androidx.annotation.StringRes
import java.util.UUID

data class SliderItem(
    val itemIdentifier: UUID,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val valueLabel: Int,
    val currentValue: Int
) {

  /**
   * Declared in the class body, so the data class's equals and copy ignore it.
   */
  var delegate: SliderViewHolder.Delegate? = null

}
