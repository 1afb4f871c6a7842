/*
 * Binds a TextItem into a clickable row with a title and an optional description. Clicks report
 * the item's resource identifier to the context, and only when that context implements Delegate.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import android.view.ViewGroup
import androidx.annotation.IdRes
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemTextBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf

class TextViewHolder(parent: ViewGroup) : TypedViewHolder<TextItem>(R.layout.item_text, parent) {

    private val viewBinding: ItemTextBinding by lazy { ItemTextBinding.bind(itemView) }

    private val delegate = context as? Delegate

    //region UI Event Handler
    interface Delegate {
        fun onTouchTextItem(@IdRes itemIdentifier: Int)
    }
    //endregion

    override fun bind(dataItem: TextItem) {
        itemView.contentDescription = dataItem.title
        viewBinding.uiTextTitle.text = dataItem.title
        // The view is hidden when the description is null, yet its text is still assigned, so any
        // previous row's text is cleared.
        viewBinding.uiTextDescription.visibleIf(dataItem.description != null)
        viewBinding.uiTextDescription.text = dataItem.description
        // TextItem carries no delegate, so clicks are dropped when the context is not a Delegate.
        viewBinding.root.setDelayedClickListener {
            delegate?.onTouchTextItem(dataItem.identifier)
        }
    }

    override fun recycleView() {}
}
