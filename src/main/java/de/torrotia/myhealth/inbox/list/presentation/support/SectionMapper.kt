/*
 * Groups inbox documents into month sections for a collapsible list and decides which sections are
 * expanded. map sorts documents newest first, buckets them by a month-year key and builds one
 * section per key with a pluralised count label. It then orders the sections by year and month,
 * newest first. A section holding any unread document is expanded unless temporaryCollapsed holds
 * its key; other sections are expanded unless their key is among the ids from collapsedIdProvider.
 */
package de.torrotia.myhealth.inbox.list.presentation.support

import android.content.Context
import de.torrotia.myhealth.inbox.list.R
import de.torrotia.myhealth.inbox.list.data.model.InboxDocument
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSectionMapper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.text.SimpleDateFormat
import java.util.Locale

private const val DATE_DELIMITER = " | "

class SectionMapper(
        val collapsedIdProvider: () -> Set<String>
) : ListSectionMapper<InboxDocument>() {

    private val temporaryCollapsed = mutableSetOf<String>()

    private fun isSectionExpandedAsDefault(items: List<InboxDocument>): Boolean = items.any { it.isUnread }

    /**
     * Produces keys such as "03 | 2024" for a date in March 2024, month first.
     */
    private val monthFormat = SimpleDateFormat("MM${DATE_DELIMITER}yyyy", Locale.GERMAN)

    override fun isSectionExpanded(identifier: String, items: List<InboxDocument>): Boolean {
        return when (isSectionExpandedAsDefault(items)) {
            true -> !temporaryCollapsed.contains(identifier)
            false -> !collapsedIdProvider().contains(identifier)
        }
    }

    override fun map(context: Context, items: List<InboxDocument>): ImmutableList<ListSection<InboxDocument>> {
        // Descending string order would put "12 | 2023" above "03 | 2024", which is why the
        // sections are sorted again below.
        val groupedItems = sortedMapOf<String, MutableList<InboxDocument>>(compareByDescending { it })
        items
                .sortedByDescending(InboxDocument::dateReceived)
                .forEach {
                    val identifier = monthFormat.format(it.dateReceived)
                    groupedItems.getOrPut(identifier) { mutableListOf() }.add(it)
                }

        val sections = mutableListOf<ListSection<InboxDocument>>()
        groupedItems.forEach { (key, value) ->
            sections += ListSection(
                    identifier = key,
                    primaryLabel = key,
                    secondaryLabel = context.resources.getQuantityString(R.plurals.label_inbox_document_secondary, value.size, value.size),
                    items = value.toImmutableList(),
                    expanded = isSectionExpanded(key, value)
            )
        }

        if (sections.size > 1) {
            // Reversing the parts of "03 | 2024" gives "2024-03", so string order matches date
            // order.
            sections.sortByDescending {
                it.identifier
                        .split(DATE_DELIMITER)
                        .reversed()
                        .joinToString("-")
            }
        }

        return sections.toImmutableList()
    }

    /**
     * Returns false and changes nothing for a section without unread documents; otherwise it flips
     * the section's temporary collapsed state and returns true.
     */
    fun toggleTemporaryCollapsedState(section: ListSection<InboxDocument>): Boolean {
        if (!isSectionExpandedAsDefault(section.items)) {

            return false
        }

        if (!temporaryCollapsed.remove(section.identifier)) {
            temporaryCollapsed += section.identifier
        }

        return true
    }
}
