/*
 * Binds a SwitchItem into a titled toggle row and reports checked changes by item identifier.
 * Events go to the context when it implements Delegate, otherwise to the item's delegate.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import android.view.ViewGroup
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemSwitchBinding
import java.util.UUID

class SwitchViewHolder(parent: ViewGroup) :
    TypedViewHolder<SwitchItem>(R.layout.item_switch, parent) {

    private val viewBinding: ItemSwitchBinding by lazy { ItemSwitchBinding.bind(itemView) }

    private val delegate = context as? Delegate

    //region UI Event Handler
    interface Delegate {
        fun onTouchSwitchItem(itemIdentifier: UUID, isActive: Boolean)
    }
    //endregion

    override fun bind(dataItem: SwitchItem) {
        viewBinding.uiTextSwitchItemTitle.text = dataItem.title
        viewBinding.uiTextSwitchItemDescription.text = dataItem.description
        // Detached first so that setting isChecked below cannot fire the recycled row's old
        // listener with the previous item's identifier.
        viewBinding.uiSwitchItemToggle.setOnCheckedChangeListener(null)
        viewBinding.uiSwitchItemToggle.contentDescription = dataItem.title
        viewBinding.uiSwitchItemToggle.isChecked = dataItem.isActive
        // This fires on any later checked change, whether from the user or from code.
        viewBinding.uiSwitchItemToggle.setOnCheckedChangeListener { _, isChecked ->
            delegate?.onTouchSwitchItem(dataItem.itemIdentifier, isChecked)
                ?: dataItem.delegate?.onTouchSwitchItem(dataItem.itemIdentifier, isChecked)
        }
    }

    override fun recycleView() {}
}
