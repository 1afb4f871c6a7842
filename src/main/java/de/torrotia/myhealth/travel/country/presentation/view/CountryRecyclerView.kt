/*
 * Shows countries, section headers and a no-results row in one vertical, animated list, with one
 * holder factory per item type on a shared adapter. The host calls build with the current position
 * and two view models. The rows come from CountrySettingItemListProvider and are merged through
 * CountryComparator. On tablets the current row is highlighted and the chosen country is reported
 * to the context when it implements Delegate. selectItem moves that highlight to a given country.
 */
package de.torrotia.myhealth.travel.country.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.country.R
import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import de.torrotia.myhealth.travel.country.presentation.view.holder.CountrySectionItem
import de.torrotia.myhealth.travel.country.presentation.view.holder.SearchNoResultItem
import de.torrotia.myhealth.travel.country.presentation.view.support.CountryComparator
import de.torrotia.myhealth.travel.country.presentation.view.support.CountrySettingItemListProvider
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryFavoriteViewModel
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryViewModel
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.support.RecyclerItemDividerDecoration

class CountryRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defaultStyle: Int = 0
) : RecyclerView(context, attrs, defaultStyle) {

    private val adapter: TypedViewHolderAdapter<Any>

    private val itemProvider = CountrySettingItemListProvider()
    /**
     * Null when the context does not implement Delegate; then no country is ever reported.
     */
    private val delegate: Delegate? = context as? Delegate

    init {
        adapter = TypedViewHolderAdapter.Builder<Any>()
                .addFactory(CountryEntityViewHolderFactory(CountryEntity::class.java))
                .addFactory(SearchNoResultItemViewHolderFactory(SearchNoResultItem::class.java))
                .addFactory(CountrySectionItemViewHolderFactory(CountrySectionItem::class.java))
                .build()

        // Highlighting is enabled only on tablets, matching the tablet checks in selectPosition
        // and initialiseContent.
        adapter.isSelectionEnabled = context.isTablet()
        applyItemAnimator()
        setAdapter(adapter)
        // The inset dimension is truncated to whole pixels, so 12.7 becomes 12.
        addItemDecoration(RecyclerItemDividerDecoration(resources.getDimension(R.dimen.recycler_touch_area_inset).toInt()))
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
    }

    private fun applyItemAnimator() {
        val animator = DefaultItemAnimator()
        animator.addDuration = 300L
        animator.removeDuration = 300L
        itemAnimator = animator
    }

    private fun indexExists(list: List<*>, index: Int): Boolean {
        return index in list.indices
    }

    /**
     * Reports the item at index only on tablets, only if the index is in range, and only if it
     * holds a CountryEntity; headers and the no-results row are skipped.
     */
    private fun initialiseContent(index: Int) {
        if (indexExists(adapter.items, index)) {
            if (adapter.items[index] is CountryEntity && context.isTablet()) {
                if (delegate != null)
                    delegate.onCountrySelected(adapter.items[index] as CountryEntity)
            }
        }
    }

    private fun selectPosition(position: Int) {
        if (context.isTablet() && indexExists(adapter.items, position)) {
            adapter.selectPosition(position)
        }
    }

    fun build(countries: List<Any>, currentPosition: Int, initialiseContent: Boolean, viewModel: CountryViewModel, favoriteViewModel: CountryFavoriteViewModel) {
        // An empty list shows a single no-results row via bindItems. A non-empty list only signals
        // that data exists, because the rows shown are taken from itemProvider rather than from
        // countries.
        if (countries.isEmpty()) {
            adapter.bindItems(listOf(SearchNoResultItem(R.string.label_country_search_results_empty)))
        } else {
            adapter.updateItems(itemProvider.getItems(context, viewModel, favoriteViewModel)
                    , compareItems = { a, b -> CountryComparator.areItemsEqual(a, b) }
                    , compareContents = { a, b -> CountryComparator.areContentEqual(a, b) })
            selectPosition(currentPosition)
        }

        if (initialiseContent) {
            // With items [header, A, B] and currentPosition 0, the header check moves on to index
            // 1, so A is reported.
            try {
                // A section header sits before its first country, so the next item is used
                if (adapter.items[currentPosition] is CountrySectionItem)
                    initialiseContent(currentPosition + 1)
                else
                    initialiseContent(currentPosition)
            } catch (e: Exception) {
                // Reached when currentPosition is outside the items, e.g. 5 with three rows;
                // initialiseContent then finds no such index and reports nothing.
                initialiseContent(currentPosition)
            }
        }
    }

    /**
     * Returns -1 when item is not listed; selectPosition then changes nothing, because -1 is not a
     * valid index.
     */
    fun selectItem(item: CountryEntity): Int {
        val position = adapter.items.indexOf(item)
        selectPosition(position)
        return position
    }

    interface Delegate {
        fun onCountrySelected(countryEntity: CountryEntity)
        fun onFavoriteSelected(countryEntity: CountryEntity)
        fun onFavoriteEvent(countryEntity: CountryEntity)
    }
}
