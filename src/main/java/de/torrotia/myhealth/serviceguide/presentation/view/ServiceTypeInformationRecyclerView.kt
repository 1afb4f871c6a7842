/*
 * Shows the information items for one service type in an expandable list and can record and
 * restore which items are open. build asks the item provider for the items, sets isExpanded on the
 * positions it is given and binds them to the adapter, and getExpandedIndices reads those
 * positions back in the same index space. onLoading swaps in a single loading row.
 * registerViewHolder maps each item class to its view holder, and SpaceItemDecoration adds bottom
 * spacing to every row except service information rows.
 */
package de.torrotia.myhealth.serviceguide.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceTypeEntity
import de.torrotia.myhealth.serviceguide.presentation.provider.ServiceTypeInformationItemProvider
import de.torrotia.myhealth.serviceguide.presentation.view.holder.ServiceTypeInformation
import de.torrotia.myhealth.serviceguide.presentation.view.holder.ServiceTypeInformationViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.ExpandableRecyclerView
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.ExpandableRecyclerItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory
import java.lang.ref.WeakReference

class ServiceTypeInformationRecyclerView
@JvmOverloads constructor(context: Context, defaultAttributeSet: AttributeSet? = null, defaultStyle: Int = -1)
    : ExpandableRecyclerView(context, defaultAttributeSet, defaultStyle) {

    init {
        // Properties are initialised in declaration order, so itemProvider is still unset here;
        // this block must not call build.
        setAdapter(adapter)
        addItemDecoration(SpaceItemDecoration())
    }

    private val itemProvider = ServiceTypeInformationItemProvider(WeakReference(context))

    // Positions outside the item list, and positions of items that are not ExpandableRecyclerItem,
    // are skipped without error.
    fun build(serviceType: ServiceTypeEntity, expandedItemPosition: List<Int>) {
        val items = itemProvider.getItems(serviceType)
        expandedItemPosition.forEach {
            items.getOrNull(it)?.let {
                it as? ExpandableRecyclerItem
            }?.let {
                it.isExpanded = true
            }
        }

        adapter.bindItems(items)
    }

    // For example, if items at positions 1 and 4 are expanded, this returns [1, 4], which can be
    // passed back to build after the items are rebuilt.
    fun getExpandedIndices(): List<Int> {
        val activeItems = adapter.items.filter {
            it is ExpandableRecyclerItem
        }.filter {
            (it as ExpandableRecyclerItem).isExpanded
        }
        return activeItems.map { adapter.items.indexOf(it) }
    }

    // This replaces whatever items were bound before, so expansion state read afterwards is empty
    // until build runs again.
    fun onLoading() {
        adapter.bindItems(listOf(
            LoadingItem(context.getString(R.string.common_label_loading))
        ))
    }

    // Each factory is keyed by the item's class, so the adapter picks the loading or information
    // holder from the runtime type of each bound item.
    override fun registerViewHolder(adapterBuilder: TypedViewHolderAdapter.Builder<Any>) {
        adapterBuilder.addFactory(object : TypedViewHolderFactory<LoadingItem>(LoadingItem::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<LoadingItem> {
                return LoadingViewHolder(parent)
            }
        })
        adapterBuilder.addFactory(object : TypedViewHolderFactory<ServiceTypeInformation>(ServiceTypeInformation::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<ServiceTypeInformation> {
                return ServiceTypeInformationViewHolder(parent)
            }
        })
    }

    // An inner class, so that it can read the view's context for the spacing dimension.
    inner class SpaceItemDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Information rows get no extra space; every other row, such as the loading row, gets
            // spacing_word below it.
            if (parent.findContainingViewHolder(view) is ServiceTypeInformationViewHolder) {
                return
            }

            outRect.bottom = context.resources.getDimension(R.dimen.spacing_word).toInt()
        }
    }
}
