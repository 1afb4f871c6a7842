/*
 * Row data for a switch; delegate is declared outside the constructor, so equals and copy ignore
 * it.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import java.util.UUID

data class SwitchItem(
    val itemIdentifier: UUID,
    val title: String,
    val description: String,
    val isActive: Boolean
) {
    var delegate: SwitchViewHolder.Delegate? = null
}
