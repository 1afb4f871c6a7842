/*
 * Adds builder shortcuts that wrap a holder-creating lambda in a TypedViewHolderFactory keyed by
 * the Java class of the reified subtype TZ. One version serves the recycler adapter builder and
 * one the pager adapter builder, and each returns addFactory's result so calls can chain.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.extensions

import android.view.ViewGroup

import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory
import de.torrotia.myhealth.uikit.presentation.view.viewpager.TypedViewHolderPagerAdapter

@Suppress("unused")
inline fun <T, reified TZ : T> TypedViewHolderAdapter.Builder<T>.registerHolder(
    crossinline createHolder: (parent: ViewGroup) -> TypedViewHolder<TZ>
): TypedViewHolderAdapter.Builder<T> = addFactory(
    object : TypedViewHolderFactory<TZ>(TZ::class.java) {
        override fun build(parent: ViewGroup): TypedViewHolder<TZ> = createHolder(parent)
    }
)

/**
 * Works like the adapter version, except that T must be a non-null type here.
 */
inline fun <T : Any, reified TZ : T> TypedViewHolderPagerAdapter.Builder<T>.registerHolder(
    crossinline createHolder: (parent: ViewGroup) -> TypedViewHolder<TZ>
): TypedViewHolderPagerAdapter.Builder<T> = addFactory(
    object : TypedViewHolderFactory<TZ>(TZ::class.java) {
        override fun build(parent: ViewGroup): TypedViewHolder<TZ> = createHolder(parent)
    }
)
