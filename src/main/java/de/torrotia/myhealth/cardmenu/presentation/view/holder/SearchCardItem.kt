/*
 * Search card state: a hint string resource and the current, mutable query.
 */
package de.torrotia.myhealth.cardmenu.presentation.view.holder

import androidx.annotation.StringRes

data class SearchCardItem(
  @StringRes val searchHint: Int
) {

  var query: String? = null
}
