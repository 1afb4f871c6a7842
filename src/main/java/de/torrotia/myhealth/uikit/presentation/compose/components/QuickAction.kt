/*
 * Draws a rounded, elevated, clickable tile that shows an icon above a centered caption of up to
 * three lines. One overload takes a nullable IconInformation and a nullable title, and colors them
 * with the tile surface colors of corporateColorScheme. The other requires a Painter and a title,
 * and picks its content and surface colors from a QuickActionType. Both put a padded Column inside
 * a Surface whose onClick is the caller's lambda, so the whole tile is the touch target.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.data.model.IconInformation
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporate
import de.torrotia.uicomposables.theme.corporateColorScheme
import de.torrotia.uicomposables.theme.extension.composeColor
import de.torrotia.uicomposables.theme.support.LocalCorporateColorPalette

/**
 * Renders the Painter overload inside CorporateTheme, which supplies the corporateColorScheme and
 * palette that the tile reads.
 */
@Preview(showBackground = true)
@Composable
private fun QuickActionPreview() {
    CorporateTheme(Theme.Corporate.HUK, Theme.UserInterfaceMode.LIGHT) {
        QuickAction(
           title = "Durchsuchen",
            icon = painterResource(id = R.drawable.ic_launcher_foreground),
            iconDescription = "Durchsuchen",
            onClick = {},
        )
    }
}

/**
 * Draws only the parts that are given: a null icon leaves just the caption, a null title leaves
 * just the icon, and both null give an empty padded tile.
 */
@Composable
fun QuickAction(
    modifier: Modifier = Modifier,
    icon: IconInformation? = null,
    title: String? = null,
    onClick: () -> Unit
) {
    Surface(
        onClick = onClick,
        color = corporateColorScheme.tileSurface,
        shadowElevation = 4.dp,
        shape = RoundedCornerShape(12.dp),
        modifier = modifier
    ) {
        Column(
            Modifier.padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When there is an icon but no title, the description falls back to the common icon
            // label string, so the icon still has an accessible name.
            icon?.let {
                // The padding comes after size(32.dp), so it sits inside the 32dp box: the icon
                // draws in 32 by 24dp and the last 8dp separate it from the caption.
                UniversalIcon(
                    icon = it,
                    modifier = Modifier
                        .size(32.dp)
                        .padding(bottom = 8.dp),
                    contentDescription = title ?: stringResource(R.string.common_label_icon),
                    tintColor = corporateColorScheme.onTileSurface
                )
            }
            title?.let {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = corporateColorScheme.onTileSurface,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.corporate.subhead1,
                    maxLines = 3
                )
            }
        }
    }
}
/**
 * With the default White type the colors match the other overload; the accent types switch to
 * palette colors with white content.
 */
@Composable
fun QuickAction(
    icon: Painter,
    title: String,
    iconDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: QuickActionType = QuickActionType.White,
) {
    val palette = LocalCorporateColorPalette.current

    // Icon tint and text share this color: onTileSurface for White, white for every other type.
    val contentColor = when(type) {
        QuickActionType.White -> corporateColorScheme.onTileSurface
        else -> corporateColorScheme.white
    }

    // For example, AccentDark skips the first branch and takes palette.accent.dark, which
    // composeColor turns into a Compose Color.
    val surfaceColor = if(type == QuickActionType.White) {
        corporateColorScheme.tileSurface
    } else {
        when(type) {
            QuickActionType.AccentBase -> palette.accent.base
            QuickActionType.AccentDark -> palette.accent.dark
            // The outer if already handles White, so this branch never runs; it only makes the
            // when exhaustive without an else.
            QuickActionType.White -> throw NoWhenBranchMatchedException()
        }.composeColor
    }

    Surface(
        onClick = onClick,
        color = surfaceColor,
        shadowElevation = 4.dp,
        shape = RoundedCornerShape(12.dp),
        modifier = modifier
    ) {

            // The second positional argument is the vertical padding, so the content gets 12.5dp
            // at the sides and 12dp at the top and bottom.
            Column(
            modifier = Modifier.padding(horizontal = 12.5.dp, 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

                // ColorFilter.tint paints the whole painter in contentColor, so a multicolor
                // drawable shows in a single color.
                Image(
                    painter = icon,
                    contentDescription = iconDescription,
                    modifier = Modifier
                        .size(32.dp)
                        .padding(bottom = 8.dp),
                    colorFilter = ColorFilter.tint(contentColor)
                )

            // fillMaxWidth with center alignment centers each wrapped line, and text longer than
            // three lines ends in an ellipsis.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = contentColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.corporate.subhead1,
                maxLines = 3
            )
        }
    }
}
