package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of every list row holder: inflates [layoutId] into [parent] (not attached) and binds items of type [T].
 */
abstract class TypedViewHolder<T>(@LayoutRes layoutId: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    val context: Context = parent.context

    abstract fun bind(dataItem: T)

    abstract fun recycleView()
}
