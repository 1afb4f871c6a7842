/*
 * Renders one inbox document as a clickable, shadowed card in Compose, with three previews below
 * it. The card stacks a header row over a text block. The header holds an optional new-item dot, a
 * status chip and a trailing chevron. The text block holds the title and an optional
 * contract-number line. The isNew flag controls both the dot and the start indent of the text
 * block, so the two must stay in step.
 */
package de.torrotia.myhealth.inbox.list.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.torrotia.myhealth.uikit.presentation.compose.components.SpacingExtraSmall
import de.torrotia.myhealth.uikit.presentation.compose.components.list.ListItemChip
import de.torrotia.myhealth.uikit.presentation.compose.support.PreviewTheme
import de.torrotia.uicomposables.text.Body2
import de.torrotia.uicomposables.theme.corporateColorScheme
import de.torrotia.myhealth.inbox.list.R

/**
 * The whole card is the tap target, so onItemClick fires for a tap anywhere on it. The title is
 * required, while a null subTitle drops the second text line and its spacing.
 */
@Composable
internal fun InboxDocumentItem(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String?,
    isNew: Boolean,
    onItemClick: () -> Unit,
) {
    // This shape is used only for the shadow, and the Card gets its own 12.dp shape. Both radii
    // must change together or the shadow outline will not match the card corners.
    val shape = RoundedCornerShape(12.dp)
    Card(
        shape = RoundedCornerShape(12.dp),
        modifier = modifier
            .shadow(10.dp, shape)
            .clickable(onClick = onItemClick),
        colors = CardDefaults.cardColors(
            containerColor = corporateColorScheme.surface,
            contentColor = corporateColorScheme.onSurface,
            disabledContainerColor = corporateColorScheme.surface,
            disabledContentColor = corporateColorScheme.onSurface,
        ),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isNew) {
                    // The dot is 12.dp wide with 12.dp end padding, so it takes 24.dp of the row.
                    // The text column below indents by exactly that amount.
                    Box(
                        Modifier
                            .padding(end = 12.dp)
                            .size(12.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(corporateColorScheme.secondary),
                    )
                }
                // The chip is the same for every item: the completed label with a check icon,
                // independent of every parameter.
                ListItemChip(
                    color = corporateColorScheme.success,
                    icon = Icons.Default.Check,
                    text = stringResource(R.string.label_inbox_status_completed),
                )
                // A weighted spacer takes all leftover row width, pushing the chevron to the far
                // end whatever the chip's width.
                Spacer(Modifier.weight(1f))
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = stringResource(R.string.common_label_open),
                    tint = corporateColorScheme.neutral,
                )
            }
            SpacingExtraSmall()
            // The 24.dp indent (12.dp dot plus 12.dp padding) lines the text up with the chip when
            // the dot is shown. With isNew false the indent is 0.dp.
            Column(
                modifier = Modifier.padding(start = if (isNew) 24.dp else 0.dp),
            ) {
                Body2(
                    text = title,
                    color = corporateColorScheme.onSurface,
                    maxLine = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The subtitle is passed as a format argument to a string resource rather than
                // shown raw. The 8.dp gap exists only when that line does.
                if (subTitle != null) {
                    Spacer(Modifier.size(8.dp))
                    Body2(
                        text = stringResource(R.string.label_inbox_contract_number, subTitle),
                        color = corporateColorScheme.neutral,
                        maxLine = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/**
 * Preview of the common case: a subtitle is present and there is no new dot.
 */
@Preview
@Composable
fun InboxDocumentItemPreview() {
    PreviewTheme {
        InboxDocumentItem(
            modifier = Modifier,
            title = "Abrechnung KLMZ0123456789",
            subTitle = "456/123/7890",
            isNew = false,
            onItemClick = {},
        )
    }
}

/**
 * Preview with a null subtitle, so only the title appears under the header.
 */
@Preview
@Composable
fun InboxDocumentItemNoInsuranceNumberPreview() {
    PreviewTheme {
        InboxDocumentItem(
            modifier = Modifier,
            title = "Abrechnung KLMZ0123456789",
            subTitle = null,
            isNew = false,
            onItemClick = {},
        )
    }
}

/**
 * Preview with isNew true, showing the dot and the 24.dp text indent.
 */
@Preview
@Composable
fun InboxDocumentItemNewPreview() {
    PreviewTheme {
        InboxDocumentItem(
            modifier = Modifier,
            title = "Abrechnung KLMZ0123456789",
            subTitle = "456/123/7890",
            isNew = true,
            onItemClick = {},
        )
    }
}
