/*
 * Data for one menu card; body properties are outside data-class equality.
 */
package de.torrotia.myhealth.cardmenu.presentation.view.holder

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

data class CardItem(
  val identifier: String,
  val title: String,
  val description: String?,
  @DrawableRes val icon: Int?,
  val hint: String? = null
) {
  var isDisabled: Boolean = false

  /**
   * Dimension resource id, not pixels; null leaves layout params untouched.
   */
  @DimenRes
  var maximumWidth: Int? = null
}
