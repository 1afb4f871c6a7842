/*
 * Shows the service guide as a RecyclerView whose single typed adapter renders loading, empty,
 * incomplete-information and category rows, choosing a view holder from each item's class.
 * onLoading shows a loading row, and build later replaces it with either the empty row or an
 * optional information banner followed by the categories. On tablets the adapter allows selection,
 * so selectItem can highlight a category and return its position. A context that implements
 * Delegate is told when the guide is empty. Decorations add dividers and pad the banner and empty
 * rows.
 */
package de.torrotia.myhealth.serviceguide.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceGuideCategoryEntity
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceGuideEntity
import de.torrotia.myhealth.serviceguide.presentation.view.holder.CategoryViewHolder
import de.torrotia.myhealth.serviceguide.presentation.view.holder.ServiceGuideEmptyItem
import de.torrotia.myhealth.serviceguide.presentation.view.holder.ServiceGuideEmptyViewHolder
import de.torrotia.myhealth.serviceguide.presentation.view.holder.ServiceGuideInformationItem
import de.torrotia.myhealth.serviceguide.presentation.view.holder.ServiceGuideInformationViewHolder
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.support.RecyclerItemDividerDecoration
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

internal class CategoryRecyclerView @JvmOverloads constructor(
    context: Context,
    defaultAttributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) : RecyclerView(
    context,
    defaultAttributeSet,
    defaultStyle
) {

    /**
     * Each factory maps one item class to the view holder that renders it; build, onLoading and
     * selectItem share this adapter.
     */
    private val adapter = TypedViewHolderAdapter.Builder<Any>()
        .addFactory(object : TypedViewHolderFactory<LoadingItem>(LoadingItem::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<LoadingItem> {
                return LoadingViewHolder(parent)
            }
        })
        .addFactory(object : TypedViewHolderFactory<ServiceGuideCategoryEntity>(ServiceGuideCategoryEntity::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<ServiceGuideCategoryEntity> {
                return CategoryViewHolder(parent)
            }
        })
        .addFactory(object : TypedViewHolderFactory<ServiceGuideEmptyItem>(ServiceGuideEmptyItem::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<ServiceGuideEmptyItem> {
                return ServiceGuideEmptyViewHolder(parent)
            }
        })
        .addFactory(object : TypedViewHolderFactory<ServiceGuideInformationItem>(ServiceGuideInformationItem::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<ServiceGuideInformationItem> {
                return ServiceGuideInformationViewHolder(parent)
            }
        })
        .build()

    /**
     * Null when the hosting context does not implement Delegate, in which case empty-state
     * notifications are dropped.
     */
    private val delegate

            : Delegate? = context as? Delegate

    init {
        // Selection follows the device type, and selectItem returns null whenever it is off.
        adapter.isSelectionEnabled = context.isTablet()
        setAdapter(adapter)
        // Both decorations use the spacing_word dimension: one draws dividers between rows, the
        // other pads particular rows.
        addItemDecoration(RecyclerItemDividerDecoration(context.resources.getDimension(R.dimen.spacing_word).toInt()))
        addItemDecoration(SpaceItemDecoration())
    }

    fun build(serviceGuide: ServiceGuideEntity) {
        when {
            // The empty row needs both conditions; with no categories and complete information,
            // the else branch binds an empty list and the delegate is not called.
            serviceGuide.categories.isEmpty() && serviceGuide.isMissingInformation -> {
                adapter.bindItems(
                    listOf(
                        ServiceGuideEmptyItem(
                            R.string.label_service_guide_empty,
                            R.drawable.ic_service_guide_onboarding
                        )
                    )
                )
                delegate?.onServiceGuideEmpty()
            }
            else -> {
                val items = mutableListOf<Any>()
                // The banner goes first, so it sits above the categories, which then start at
                // position 1.
                if (serviceGuide.isMissingInformation) {
                    items.add(
                        ServiceGuideInformationItem(
                            R.string.label_service_guide_incomplete_info
                        )
                    )
                }
                items.addAll(serviceGuide.categories)
                adapter.bindItems(
                    items = items
                )
            }
        }
    }

    fun onLoading() {
        // Replaces whatever is bound with one loading row until build is called.
        adapter.bindItems(
            listOf(
                LoadingItem(
                    label = context.getString(R.string.common_label_loading)
                )
            )
        )
    }

    fun selectItem(category: ServiceGuideCategoryEntity): Int? {
        if (!adapter.isSelectionEnabled) return null
        // Found by equality in the adapter's current items; -1 when absent, for example while the
        // loading row is shown.
        val index = adapter.items.indexOf(category)
        adapter.selectPosition(index)
        // For example, with a banner at 0 and categories A and B, selecting B returns 2, while a
        // missing category returns null.
        return index.takeUnless { it == -1 }
    }

    internal interface Delegate {
        fun onServiceGuideEmpty()
    }

    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * Read once when the decoration is created, in whole pixels.
         */
        private val spacing = context.resources.getDimension(R.dimen.spacing_word).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            // The base call clears the offsets, so rows of any other holder type get no extra
            // space.
            super.getItemOffsets(outRect, view, parent, state)
            val holder = parent.getChildViewHolder(view)
            // Only the banner and empty rows get equal padding on all four sides.
            if (holder is ServiceGuideInformationViewHolder || holder is ServiceGuideEmptyViewHolder) {
                outRect.set(spacing, spacing, spacing, spacing)
            }
        }
    }
}
