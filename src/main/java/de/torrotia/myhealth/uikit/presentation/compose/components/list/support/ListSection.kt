/*
 * One titled, expandable group of list items, keyed by an identifier.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components.list.support

import kotlinx.collections.immutable.ImmutableList

data class ListSection<T>(
    val identifier: String,
    val primaryLabel: String,
    val secondaryLabel: String,
    val items: ImmutableList<T>,
    val expanded: Boolean,
)
