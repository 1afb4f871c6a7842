/*
 * Displays one card row with a title and an optional icon, and reports taps by the item's
 * identifier to the Delegate that the hosting context implements.
 */
package de.torrotia.myhealth.cardmenu.presentation.view.holder

import android.view.ViewGroup
import de.torrotia.myhealth.cardmenu.R
import de.torrotia.myhealth.cardmenu.databinding.ItemCardSimpleBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class SimpleCardViewHolder(
    parent: ViewGroup
) : TypedViewHolder<SimpleCardItem>(R.layout.item_card_simple, parent) {


    interface Delegate {
        /**
         * Triggered when user touched the item.
         * @param identifier Identifier of the item that was tapped on.
         */
        fun onTouchItemSimpleCard(identifier: String)
    }


    /**
     * Property delegate for View Binding (AndroidX)
     */
    private val viewBinding: ItemCardSimpleBinding by lazy {
        ItemCardSimpleBinding.bind(itemView)
    }

    /**
     * Resolved once by a safe cast; if the context does not implement Delegate, this is null and
     * taps are ignored.
     */
    private val delegate: Delegate? = context as? Delegate


    override fun bind(dataItem: SimpleCardItem) {

        with(viewBinding) {

            // Hidden when icon is null; the image is set only for a non-null icon.
            uiCardActionSmallIcon.visibleIf(dataItem.icon != null)
            uiCardActionSmallTitle.setText(dataItem.title)
            dataItem.icon?.also { uiCardActionSmallIcon.setImageResource(it) }
            // The title also serves as the accessibility label of the whole card.
            root.contentDescription = dataItem.title

            root.setDelayedClickListener {
                // The lambda captures the item passed to this bind call, so a tap reports that
                // item's identifier.
                delegate?.onTouchItemSimpleCard(identifier = dataItem.identifier)
            }
        }
    }

    override fun recycleView() {
    }
}
