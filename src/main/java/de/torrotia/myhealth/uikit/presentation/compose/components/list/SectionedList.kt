/*
 * Builds a scrolling list of collapsible sections inside one LazyColumn. Caller-supplied leading
 * items come first. Each section then gets a clickable header and, if expanded, optional extra
 * items, a grid of its items and an empty spacer item. Caller-supplied trailing items come last.
 * Expansion state is only read from each section, so a header click changes nothing until the
 * caller passes sections with updated flags.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListConfiguration
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection
import de.torrotia.myhealth.uikit.presentation.compose.extensions.sameSizeItemGrid
import kotlinx.collections.immutable.ImmutableList

/**
 * P is whatever rowPropertyProvider returns for a row's items; it is passed with each item to
 * itemContent through sameSizeItemGrid.
 */
@Composable
fun <T, P> SectionedList(
    modifier: Modifier = Modifier,
    sections: ImmutableList<ListSection<T>>,
    configuration: ListConfiguration,
    rowPropertyProvider: (rowItems: ImmutableList<T>) -> P,
    onSectionClick: (section: ListSection<T>) -> Unit,
    precedingContent: LazyListScope.() -> Unit = {},
    trailingContent: LazyListScope.() -> Unit = {},
    precedingSectionContent: LazyListScope.(ListSection<T>) -> Unit = {},
    itemContent: @Composable (modifier: Modifier, T, P) -> Unit
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(configuration.horizontalPadding, configuration.verticalPadding),
    ) {
        precedingContent(this)

        // The contentType strings let LazyColumn reuse header and spacer items only among items of
        // the same type.
        sections.forEachIndexed { index, section ->
            item(
                contentType = "SectionHeader"
            ) {
                ListSectionHeader(
                    modifier = Modifier
                        .padding(
                            top = if (index == 0) 0.dp else 12.dp,
                            bottom = 12.dp,
                        ),
                    primaryText = section.primaryLabel,
                    secondaryText = section.secondaryLabel,
                    expanded = section.expanded,
                    onClick = { onSectionClick(section) }
                )
            }

            // A collapsed section emits its header only.
            if (section.expanded) {
                precedingSectionContent(section)
                sameSizeItemGrid(
                    items = section.items,
                    itemsPerRow = configuration.itemsPerRow,
                    innerSpacing = configuration.itemPadding,
                    rowPropertyProvider = rowPropertyProvider,
                    itemContent = itemContent
                )
                item(contentType = "ExpandedSectionSpacer") {}
            }
        }

        // Trailing items follow the last section, whether or not it is expanded.
        trailingContent(this)
    }
}
