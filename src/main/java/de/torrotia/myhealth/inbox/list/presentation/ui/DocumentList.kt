/*
 * Shows inbox documents as a sectioned list, and provides a dark-mode preview of it. DocumentList
 * hands the ready-made sections to SectionedList and draws each document as an InboxDocumentItem,
 * passing clicks back up through the two callbacks. The preview runs sample documents through
 * SectionMapper to get those sections.
 */
package de.torrotia.myhealth.inbox.list.presentation.ui

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import de.torrotia.myhealth.inbox.list.data.model.InboxDocument
import de.torrotia.myhealth.inbox.list.presentation.support.SectionMapper
import de.torrotia.myhealth.uikit.presentation.compose.components.list.SectionedList
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListConfiguration
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.getListConfiguration
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection
import de.torrotia.myhealth.uikit.presentation.compose.support.PreviewTheme

import kotlinx.collections.immutable.ImmutableList

/**
 * Gets sections already grouped, so it does no sorting or grouping of its own; a tap on a row
 * calls onDocumentClicked with that row's document.
 */
@Composable
fun DocumentList(
    modifier: Modifier = Modifier,
    sections: ImmutableList<ListSection<InboxDocument>>,
    configuration: ListConfiguration,
    onDocumentClicked: (InboxDocument) -> Unit,
    onSectionClicked: (ListSection<InboxDocument>) -> Unit
) {
    // The fourth argument is a lambda that takes the documents list and does nothing. Each row
    // maps title, contractNumber and isUnread to the item's title, subtitle and new marker.
    SectionedList(
        modifier = modifier,
        sections = sections,
        configuration = configuration,
        { _: ImmutableList<InboxDocument> -> },
        onSectionClick = onSectionClicked,
        itemContent = { itemModifier, document, _ ->
            InboxDocumentItem(
                modifier = itemModifier,
                title = document.title,
                subTitle = document.contractNumber,
                isNew = document.isUnread,
                onItemClick = { onDocumentClicked(document) }
            )
        }
    )
}

/**
 * Runs with the night UI mode, so the dark theme shows.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun DocumentListPreview() {

    // Builds the mapper with a lambda that returns an empty set.
    val mapper = remember { SectionMapper { emptySet() } }
    // The second document leaves contractNumber unset, so its row uses whatever default
    // InboxDocument gives.
    val items = remember {
        listOf(
            InboxDocument(
                title = "Ihre Leistungsabrechnung vom xx.xx.xxxx",
                receivedTimestamp = "2024-01-01T00:00:00Z",
                documentId = "f",
                readTimestamp = null,
                contractNumber = "1234-45545-55"
            ),
            InboxDocument(
                title = "Ihre Leistungsabrechnung vom xx.xx.xxxx",
                receivedTimestamp = "2024-01-01T00:00:00Z",
                documentId = "f2",
                readTimestamp = null
            )
        )
    }
    PreviewTheme {
        // Both the section mapping and the list configuration read the current Android context.
        DocumentList(
            sections = mapper.map(
                context = LocalContext.current,
                items = items,
            ),
            configuration = LocalContext.current.getListConfiguration(),
            onDocumentClicked = {},
            onSectionClicked = {}
        )
    }
}
