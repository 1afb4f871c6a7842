/*
 * Adapts two typed lists to DiffUtil, delegating identity and content comparison to the supplied
 * functions. The old list is currentData and the new list is data; positions index into those
 * lists directly.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter

import androidx.recyclerview.widget.DiffUtil

import io.reactivex.functions.BiFunction

class TypedDiffUtilCallback<T>(
    private val currentData: List<T>,
    private val data: List<T>,
    private val compareItems: BiFunction<T, T, Boolean>,
    private val compareContents: BiFunction<T, T, Boolean>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return currentData.size
    }

    override fun getNewListSize(): Int {
        return data.size
    }

    /**
     * A null on either side counts as a different item, so DiffUtil treats it as a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = currentData[oldItemPosition]
        val newItem = data[newItemPosition]

        return if (oldItem != null && newItem != null) {
            compareItems.apply(oldItem, newItem)
        } else {
            false
        }
    }

    /**
     * Called only for pairs already judged the same item; a null again reports changed contents,
     * so the row is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val itemOld = currentData[oldItemPosition]
        val itemNew = data[newItemPosition]

        return if (itemOld != null && itemNew != null) {
            compareContents.apply(itemOld, itemNew)
        } else {
            false
        }
    }
}
