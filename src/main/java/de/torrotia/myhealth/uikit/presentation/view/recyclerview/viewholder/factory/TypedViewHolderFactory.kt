package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory

import android.view.ViewGroup

import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

/**
 * Base abstract factory responsible for creating its corresponding view holders.
 *
 * @param T Type that the view holder is bound to.
 * @property viewHolderType Class of the supported root type.
 */
abstract class TypedViewHolderFactory<T>(val viewHolderType: Class<T>) {

    /**
     * Builds/creates the corresponding view holder for this factory.
     */
    abstract fun build(parent: ViewGroup): TypedViewHolder<T>?

}
