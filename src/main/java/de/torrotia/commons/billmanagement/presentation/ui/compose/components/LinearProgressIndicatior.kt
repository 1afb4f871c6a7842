/*
 * Draws a determinate progress bar in the theme's secondary color over a half-transparent neutral
 * track, with rounded ends and vertical spacing.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun BillLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to the bar rather than this Box. Padding comes before clip, so
    // the rounded clip shapes the bar and not the 24dp margin.
    Box(
        modifier = Modifier
            .padding(vertical = 24.dp)
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // progress is a fraction of the track: for example, 0.5f fills half of the width.
        LinearProgressIndicator(
            progress = progress,
            modifier = modifier.fillMaxWidth(),
            color = corporateColorScheme.secondary,
            trackColor = corporateColorScheme.neutral.copy(alpha = 0.5f)
        )
    }
}
