/*
 * Pages a list of items, each shown by a view holder that a factory builds, with the factory
 * chosen by the item's exact class. The Builder collects the factories and bindItems replaces the
 * list. instantiateItem builds a holder, binds the item to it, adds the holder's itemView to the
 * container and stores the holder in the view's tag. destroyItem reads that tag to recycle the
 * holder, then clears the tag and removes the view. Since getItemPosition always returns
 * POSITION_NONE, every notifyDataSetChanged makes the pager rebuild all of its pages.
 */
package de.torrotia.myhealth.uikit.presentation.view.viewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class TypedViewHolderPagerAdapter<T : Any>(
    private val viewHolderFactory: Map<Class<out T>, TypedViewHolderFactory<out T>>
) : PagerAdapter() {

    private val viewModelTypes = viewHolderFactory.keys.toList()

    private val items: MutableList<T> = mutableListOf()


    private fun getItemViewType(position: Int): Int {

        val itemClass = items[position].javaClass
        // Classes are compared exactly, so an item whose class is a subclass of a registered key
        // finds no match.
        val index = viewModelTypes.indexOfFirst { it == itemClass }
        if (index == -1) {
            throw IllegalStateException("Factory for data type not registered")
        }
        return index
    }

    @Suppress("UNCHECKED_CAST")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {


        val itemClass = items[position].javaClass
        val viewHolderFactory = viewHolderFactory[itemClass]

        var view: View? = null
        var item: Any? = null

        val viewHolder =
            viewHolderFactory?.build(container)?.also { item = it.itemView; view = item as View }
        (viewHolder as TypedViewHolder<T>).bind(items[position])
        container.addView(view)
        item?.also { (item as View).tag = viewHolder }


        return item ?: super.instantiateItem(container, position)


    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key object that instantiateItem returns is the page view itself, so a page matches
        // only its own view.
        return view == `object`
    }

    override fun getCount() = items.size

    override fun getItemPosition(`object`: Any) = POSITION_NONE

    fun bindItems(items: List<T>, shouldNotify: Boolean = true) {
        this.items.clear()
        this.items.addAll(items)
        if (shouldNotify) {
            notifyDataSetChanged()
        }

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        `object` as View
        (`object`.tag as? TypedViewHolder<*>)?.recycleView()
        `object`.tag = null
        container.removeView(`object`)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

    class Builder<T : Any> {
        private val viewHolderFactory: MutableMap<Class<out T>, TypedViewHolderFactory<out T>> =
            mutableMapOf()

        fun addFactory(factory: TypedViewHolderFactory<out T>): Builder<T> {
            // This value becomes the map key that instantiateItem matches against each item's
            // runtime class.
            val viewHolderType = factory.viewHolderType
            // A second factory with the same key is ignored, so the first one registered is kept.
            if (viewHolderFactory.containsKey(viewHolderType)) {
                return this
            }
            viewHolderFactory[factory.viewHolderType] = factory


            return this
        }


        fun build() = TypedViewHolderPagerAdapter(viewHolderFactory)
    }
}
