/*
 * Base for turning raw items into list sections and refreshing whether each one is expanded.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components.list.support

import android.content.Context
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Subclasses build the sections in map and decide expansion per section in isSectionExpanded.
 */
abstract class ListSectionMapper<T> {

    abstract fun isSectionExpanded(
        identifier: String,
        items: List<T>,
    ): Boolean

    abstract fun map(
        context: Context,
        items: List<T>,
    ): ImmutableList<ListSection<T>>

    /**
     * Keeps each section's order, labels and items, and replaces only its expanded flag with
     * isSectionExpanded's answer for that section's identifier and items.
     */
    public fun updateExpandedStates(sections: List<ListSection<T>>): ImmutableList<ListSection<T>> = sections
        .map {
            val expanded = isSectionExpanded(
                identifier = it.identifier,
                items = it.items,
            )

            it.copy(
                expanded = expanded,
            )
        }.toImmutableList()
}
