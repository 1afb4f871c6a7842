/*
 * A RecyclerView that shows service types, a loading row or a no-result row, all through one
 * adapter of mixed items. On tablets it lays items in a grid whose column count starts at 2
 * outside portrait and 1 in portrait, and changing totalColumns to a new value rebuilds that grid.
 * On other devices it adds a divider decoration instead. Callers fill it with build, onLoading or
 * onNoResult, and getViewHolder finds the holder now shown for an entity.
 */
package de.torrotia.myhealth.serviceguide.presentation.view

import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceTypeEntity
import de.torrotia.myhealth.serviceguide.presentation.view.holder.SearchNoResultItem
import de.torrotia.myhealth.serviceguide.presentation.view.support.ServiceTypeSpaceDecoration
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.extensions.removeItemDecorationByType
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.support.RecyclerItemDividerDecoration
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingItem

/**
 * customized RecyclerView listing service types,
 * as a grid on tablets and as a divided list otherwise
 */
internal class ServiceTypeRecyclerView @JvmOverloads constructor(
    context: Context,
    defaultAttributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) : RecyclerView(context, defaultAttributeSet, defaultStyle) {

    /**
     * Items are typed Any, and each factory is registered for one item class: loading, service
     * type or no result.
     */
    private val adapter = TypedViewHolderAdapter.Builder<Any>()
        .addFactory(LoadingItemViewHolderFactory(LoadingItem::class.java))
        .addFactory(ServiceTypeEntityViewHolderFactory(ServiceTypeEntity::class.java))
        .addFactory(SearchNoResultItemViewHolderFactory(SearchNoResultItem::class.java))
        .build()

    /**
     * getDimension gives pixels as a float, and toInt drops the fraction, so 8.75 becomes 8.
     */
    private val spacing: Int = context.resources.getDimension(R.dimen.spacing_word).toInt()
    /**
     * This is declared before init, which reads it through attachLayoutManager, and Kotlin runs
     * initializers in declaration order.
     */
    var totalColumns : Int by TotalColumnsObserver(if (resources.configuration.orientation != ORIENTATION_PORTRAIT) 2 else 1, this)

    init {
        setAdapter(adapter)
        when {
            //load different span count for tablets
            context.isTablet() -> {
                // On a landscape tablet this makes a 2-span grid with a 2-column space decoration.
                attachLayoutManager()
                //global padding setup to add local custom column paddings later
                setPadding(spacing, spacing, spacing, spacing)
                // Rows can scroll into the padding area instead of being cut off at it.
                clipToPadding = false
            }
            //else stick with normal list layout
            else -> addItemDecoration(RecyclerItemDividerDecoration(spacing))
        }
    }

    internal fun attachLayoutManager() {
        layoutManager = GridLayoutManager(context, totalColumns)
        // Removing the old decoration first leaves only one space decoration when the column count
        // changes and this runs again.
        removeItemDecorationByType(ServiceTypeSpaceDecoration::class)
        addItemDecoration(ServiceTypeSpaceDecoration(totalColumns))
    }

    /**
     * fill list with service types
     */
    fun build(serviceTypes : List<ServiceTypeEntity>) {
        adapter.bindItems(serviceTypes)
    }

    fun getViewHolder(serviceType: ServiceTypeEntity) : RecyclerView.ViewHolder? {
        // Only ServiceTypeEntity items are compared, by name. The first match wins, and no match
        // yields -1.
        adapter.items.indexOfFirst {
            it is ServiceTypeEntity && it.name == serviceType.name
        }.let {
            // The result is null when no holder is attached at that position, for example when the
            // row is scrolled off screen.
            return findViewHolderForAdapterPosition(it)
        }
    }

    /**
     * list full loading
     */
    fun onLoading() {
        // A single loading row with the localized loading label.
        adapter.bindItems(listOf(LoadingItem(context.getString(R.string.common_label_loading))))
    }

    /**
     * show the no search result item
     */
    fun onNoResult() {
        // SearchNoResultItem carries no data, so its holder shows a fixed layout.
        adapter.bindItems(listOf(SearchNoResultItem()))
    }
}
