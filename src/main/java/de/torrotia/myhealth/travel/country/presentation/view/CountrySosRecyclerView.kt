/*
 * Shows emergency entries for countries as a vertical list, or a single empty-state row when there
 * are none. build is the only entry point. An empty list replaces all content with
 * SosEmptyViewHolderItem via bindItems. A non-empty list goes to updateItems, where
 * CountryComparator decides which rows are the same item and which have changed content.
 */
package de.torrotia.myhealth.travel.country.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.country.R
import de.torrotia.myhealth.travel.country.presentation.model.CountrySosEntity
import de.torrotia.myhealth.travel.country.presentation.view.holder.sos.SosEmptyViewHolderItem
import de.torrotia.myhealth.travel.country.presentation.view.support.CountryComparator
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter

class CountrySosRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defaultStyle: Int = 0
) : RecyclerView(context, attrs, defaultStyle) {

    private val adapter: TypedViewHolderAdapter<Any>

    init {
        adapter = TypedViewHolderAdapter.Builder<Any>()
                .addFactory(CountrySosEntityViewHolderFactory(CountrySosEntity::class.java))
                .addFactory(SosEmptyViewHolderItemFactory(SosEmptyViewHolderItem::class.java))
                .build()
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        setAdapter(adapter)
    }

    fun build(countriesSos: List<CountrySosEntity>) {
        if (countriesSos.isEmpty()) {
            // The empty-state row reuses the country search's no-results label.
            adapter.bindItems(listOf(SosEmptyViewHolderItem(R.string.label_country_search_results_empty)))
        } else {
            // Entries are passed as given; unlike the country list, no headers or provider are
            // involved.
            adapter.updateItems(countriesSos
                    , compareItems = { a, b -> CountryComparator.areItemsEqual(a, b) }
                    , compareContents = { a, b -> CountryComparator.areContentEqual(a, b) })
        }
    }
}
