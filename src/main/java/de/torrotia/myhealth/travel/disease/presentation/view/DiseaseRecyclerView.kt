/*
 * Shows a list of diseases, or a single placeholder row when the list is empty. The adapter picks
 * a view holder by item class: DiseaseEntity rows go to DiseaseViewHolder and SearchNoResultItem
 * rows go to EmptyItemViewHolder. Callers fill the list through build or highlight a row through
 * selectItem. Highlighting and the initial delegate call happen only on tablets. The Delegate is
 * the hosting context when it implements the interface.
 */
package de.torrotia.myhealth.travel.disease.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.country.R
import de.torrotia.myhealth.travel.disease.presentation.model.DiseaseEntity
import de.torrotia.myhealth.travel.disease.presentation.view.holder.DiseaseViewHolder
import de.torrotia.myhealth.travel.disease.presentation.view.holder.EmptyItemViewHolder
import de.torrotia.myhealth.travel.disease.presentation.view.holder.SearchNoResultItem
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.support.RecyclerItemDividerDecoration
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class DiseaseRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : RecyclerView(context, attributeSet, defaultStyle) {

    /**
     * Null when the context does not implement Delegate, so the initial notification is silently
     * dropped.
     */
    private val delegate: Delegate? = context as? Delegate

    /**
     * Items are typed Any so the same list can hold disease rows or the placeholder, and each
     * factory is matched by its registered class.
     */
    private val adapter: TypedViewHolderAdapter<Any> =
        TypedViewHolderAdapter.Builder<Any>()
            .addFactory(object : TypedViewHolderFactory<DiseaseEntity>(
                DiseaseEntity::class.java
            ) {
                override fun build(parent: ViewGroup): TypedViewHolder<DiseaseEntity> {
                    return DiseaseViewHolder(parent)
                }
            })
            .addFactory(object : TypedViewHolderFactory<SearchNoResultItem>(
                SearchNoResultItem::class.java
            ) {
                override fun build(parent: ViewGroup): TypedViewHolder<SearchNoResultItem> {
                    return EmptyItemViewHolder(parent)
                }
            })
            .build()
            .apply {
                // Read once at construction, so selection highlighting only ever exists on
                // tablets.
                isSelectionEnabled = context.isTablet()
            }

    init {
        setAdapter(adapter)
        // The divider spacing dimension is truncated to whole pixels.
        addItemDecoration(
            RecyclerItemDividerDecoration(
                resources.getDimension(R.dimen.spacing_word).toInt()
            )
        )
    }

    /**
     * True only for 0 until size minus one. For example, -1 or size are rejected.
     */
    private fun indexExists(list: List<Any>, index: Int): Boolean = index >= 0 && index < list.size

    /**
     * Reports the item to the delegate only on tablets and only when it is a DiseaseEntity. After
     * an empty build, index 0 holds the placeholder, so nothing is sent.
     */
    private fun initialiseContent(index: Int) {
        if (indexExists(
                adapter.items,
                index
            ) && adapter.items[index] is DiseaseEntity && context.isTablet()
        ) {
            delegate?.onDiseaseSelected(adapter.items[index] as DiseaseEntity)
        }
    }

    /**
     * Out-of-range positions such as -1 are ignored, so the previous selection is left unchanged.
     */
    private fun selectPosition(position: Int) {
        if (context.isTablet() && indexExists(adapter.items, position)) {
            adapter.selectPosition(position)
        }
    }

    /**
     * With an empty list the placeholder is bound and no selection is made. initialiseContent may
     * still run, but its type check skips the placeholder.
     */
    fun build(diseases: List<DiseaseEntity>, currentPosition: Int, initialiseContent: Boolean) {
        if (diseases.isEmpty()) {
            adapter.bindItems(
                listOf(
                    SearchNoResultItem(
                        title = R.string.label_disease_search_results_empty
                    )
                )
            )
        } else {
            adapter.bindItems(diseases)
            selectPosition(currentPosition)
        }
        if (initialiseContent) {
            initialiseContent(currentPosition)
        }
    }

    /**
     * Returns the index from indexOf, which is -1 when the item is absent. In that case nothing is
     * selected.
     */
    fun selectItem(item: DiseaseEntity): Int {
        val index = adapter.items.indexOf(item)
        selectPosition(index)
        return index
    }

    interface Delegate {
        fun onDiseaseSelected(disease: DiseaseEntity)
    }
}
