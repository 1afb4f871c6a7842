/*
 * Draws uppercase, neutral-coloured caption headers for grouped content in Compose.
 * GroupLinkSection puts the caption in a full-width row, with an optional tappable link text at
 * the far end that calls onTap. GroupSection draws only the caption, without the row. Both apply
 * the caller's modifier before their own padding.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torrotia.uicomposables.text.Caption
import de.torrotia.uicomposables.theme.corporate
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun GroupLinkSection(
    label: String,
    linkLabel: String?,
    onTap: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the link to the right edge. When linkLabel is null, the caption sits
    // alone at the start.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth()
    ) {
        Caption(
            text = label.uppercase(),
            color = corporateColorScheme.neutral
        )
        // A null linkLabel draws no link, so onTap can never fire.
        linkLabel?.let {
            Text(
                text = it,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onTap() }
                    .padding(4.dp),
                color = corporateColorScheme.secondary,
                style = MaterialTheme.typography.corporate.caption
            )
        }
    }
}

@Composable
fun GroupSection(
    label: String,
    modifier: Modifier = Modifier
) {
    Caption(
        text = label.uppercase(),
        color = corporateColorScheme.neutral,
        modifier = modifier
            .padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
    )
}

@Preview
@Composable
fun GroupSectionPreview() {
    GroupLinkSection(label = "Test", linkLabel = "Hello", onTap = {})
}
