/*
 * Wraps the Material 3 horizontal and vertical dividers so both draw in the neutral color of
 * corporateColorScheme with a default 1dp thickness. Callers can set only the modifier and
 * thickness. A private preview draws the horizontal one in a light theme.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
) {
    // The fully qualified name is needed because an unqualified call here would resolve to this
    // file's own HorizontalDivider and recurse.
    androidx.compose.material3.HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = corporateColorScheme.neutral,
    )
}

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
) {
    androidx.compose.material3.VerticalDivider(
        modifier = modifier,
        thickness = thickness,
        color = corporateColorScheme.neutral,
    )
}

@Preview(showBackground = true)
@Composable
private fun HorizontalDividerPreview() = CorporateTheme(
    Theme.Corporate.HUK,
    Theme.UserInterfaceMode.LIGHT,
) {
    HorizontalDivider()
}
