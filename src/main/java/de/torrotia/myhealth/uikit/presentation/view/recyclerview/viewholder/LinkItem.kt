/*
 * Data for one link row, keyed by an id resource. Because delegate is declared in the class body,
 * it is mutable and left out of equals, hashCode and toString.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import androidx.annotation.IdRes

data class LinkItem(
    @IdRes val identifier: Int,
    val title: String,
    val description: String?,
    val isShowChevron: Boolean = true
) {
    var delegate: LinkViewHolder.Delegate? = null
}
