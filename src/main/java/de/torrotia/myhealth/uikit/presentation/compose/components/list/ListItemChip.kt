/*
 * Draws a compact chip: a 1 dp rounded outline in the given color around a row holding a 14 dp
 * icon, a 4 dp gap and small label text, all in that same color. Border comes before padding in
 * the modifier chain, so the 8 by 4 dp padding lies inside the outline.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components.list

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import de.torrotia.uicomposables.text.LabelSmall

/**
 * Chip to show further information with an icon and string
 */
@Composable
fun ListItemChip(
    modifier: Modifier = Modifier,
    color: Color,
    icon: ImageVector,
    text: String,
) = Box(
    modifier = modifier
        .border(
            width = 1.dp,
            color = color,
            shape = RoundedCornerShape(8.dp)
        )
        .padding(horizontal = 8.dp, vertical = 4.dp),
    contentAlignment = Alignment.TopStart,
) {
    // Centering vertically lines up the icon and the label on their midlines, whatever their
    // heights.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon uses the chip text as its content description, so accessibility services read
        // the label text for the icon as well.
        Icon(
            imageVector = icon,
            contentDescription = text,
            modifier = Modifier.size(14.dp),
            tint = color,
        )
        // The gap between icon and label is fixed, and the chip's width grows with the length of
        // the text.
        Spacer(Modifier.size(4.dp))
        LabelSmall(text = text, color = color)
    }
}
