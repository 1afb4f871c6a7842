/*
 * Shows the fixed no-search-result layout for a SearchNoResultItem, which holds no data.
 */
package de.torrotia.myhealth.serviceguide.presentation.view.holder

import android.view.ViewGroup
import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

internal class SearchNoResultViewHolder(parent : ViewGroup) : TypedViewHolder<SearchNoResultItem>(R.layout.item_service_guide_search_no_result, parent) {

    /**
     * The item has no data, so binding leaves the inflated layout as it is.
     */
    override fun bind(dataItem: SearchNoResultItem) {
        // unused
    }

    override fun recycleView() {
        // unused
    }
}
