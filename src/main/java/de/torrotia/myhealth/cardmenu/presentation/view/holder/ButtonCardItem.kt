/*
 * Data for one button card; body properties stay outside data-class equality.
 */
package de.torrotia.myhealth.cardmenu.presentation.view.holder

import androidx.annotation.DrawableRes

import de.torrotia.uicomponents.button.Button

data class ButtonCardItem(
  val identifier: String,
  val title: String?,
  val description: String,
  @DrawableRes val icon: Int?,
  val label: String
) {
  /**
   * Used only when the context isn't a Delegate.
   */
  var delegate: ButtonCardViewHolder.Delegate? = null
  var buttonConfiguration: Button.Type = Button.Type.ACCENT
}
