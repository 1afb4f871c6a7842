/*
 * Binds a service guide category to a row that shows its name and reports a tap on it to the
 * hosting context. The context must implement Delegate, because the holder casts it when it is
 * constructed.
 */
package de.torrotia.myhealth.serviceguide.presentation.view.holder

import android.view.ViewGroup
import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.databinding.ItemServiceGuideCategoryBinding
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceGuideCategoryEntity
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

internal class CategoryViewHolder(parent : ViewGroup) : TypedViewHolder<ServiceGuideCategoryEntity>(R.layout.item_service_guide_category, parent) {

    private val viewBinding by lazy { ItemServiceGuideCategoryBinding.bind(itemView) }
    /**
     * The cast runs at construction, so a context that is not a Delegate throws ClassCastException
     * before any bind.
     */
    private val delegate = context as Delegate

    override fun bind(dataItem : ServiceGuideCategoryEntity) {
        // build item views
        viewBinding.apply {
            uiTextServiceGuideCategory.text = dataItem.name
            // The name also serves as the spoken label for accessibility.
            uiTextServiceGuideCategory.contentDescription = dataItem.name
            uiTextServiceGuideCategory.setDelayedClickListener {
                // The listener captures this bind's item, so a recycled holder reports the item it
                // was last bound to.
                delegate.onTouchCategoryItem(dataItem)
            }
        }
    }

    override fun recycleView() {
        // unused
    }

    interface Delegate {
        fun onTouchCategoryItem(category : ServiceGuideCategoryEntity)
    }
}
