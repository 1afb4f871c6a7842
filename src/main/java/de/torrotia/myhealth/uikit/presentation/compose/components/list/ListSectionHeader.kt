/*
 * Draws a full-width clickable row with two stacked labels and an arrow icon at the end; the
 * caller owns the expanded state and passes it in, while the header only reports taps.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.torrotia.uicomposables.text.Body2
import de.torrotia.uicomposables.text.Subhead1
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Header of a [SectionedList] section: its labels and an arrow telling whether it is expanded; a tap calls [onClick].
 */
@Composable
fun ListSectionHeader(
    modifier: Modifier = Modifier,
    primaryText: String,
    secondaryText: String,
    expanded: Boolean,
    onClick: () -> Unit,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .clickable(onClick = onClick),
    verticalAlignment = Alignment.CenterVertically,
) {
    // weight(1f) gives the labels all width left after the icon, so long labels wrap instead of
    // pushing the arrow out of the row.
    Column(modifier = Modifier.weight(1f)) {
        Subhead1(text = primaryText, color = corporateColorScheme.onBackground)
        Body2(text = secondaryText, color = corporateColorScheme.onNeutralVariant)
    }
    // Points up while expanded and down while collapsed; it has no content description, so
    // accessibility services skip it.
    Icon(
        imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
        contentDescription = null,
        tint = corporateColorScheme.onBackground,
    )
}
