/*
 * Renders a clickable tile surface whose content is placed by a ConstraintLayout, with the badge
 * layered on top. The constraints and the content are built from the same three remembered ids,
 * the same margin and the same overflow flag; the flag is shared with the content, and the
 * constraint set is rebuilt whenever it changes. The tile's measured size is kept in state and
 * handed to the content.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import de.torrotia.myhealth.uikit.data.model.IconInformation
import de.torrotia.uicomposables.theme.corporateColorScheme
import java.util.UUID

/**
 * A menu tile with an icon above its title, laid out by [IconTileConstraints] (the label moves
 * below the icon once the title overflows), with an optional badge at the top end. The info
 * button is shown only with showPaddleNet; isLargeText widens the inner margin.
 */
@Composable
fun IconTile(
    title: String,
    icon: IconInformation?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    identifier: String = "",
    isLargeText: Boolean = false,
    onInfoClick: () -> Unit = {},
    showPaddleNet: Boolean = false,
    showBadge: String? = null
) {
    // Remembered so the three layout ids stay the same across recompositions; the constraint set
    // and the content must refer to the same ids for the views to be placed.
    val iconIdentifier = remember { UUID.randomUUID() }
    val labelIdentifier = remember { UUID.randomUUID() }
    val infoIconIdentifier = remember { UUID.randomUUID() }
    val tileSize = remember { mutableStateOf(IntSize.Zero) }
    // Keyed on title: a new title resets the overflow flag and the rendered title, so the layout
    // starts again from the plain text.
    val didOverflowHeight = remember(title) { mutableStateOf(false) }
    val renderedTitle = remember(title) { mutableStateOf(title) }
    val margin = if (isLargeText) 16.dp else 8.dp
    val tintColor = corporateColorScheme.onTileSurface

    Box(modifier = modifier.testTag(identifier)) {
        Surface(
            onClick = onClick,
            color = corporateColorScheme.tileSurface,
            shadowElevation = 4.dp,
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { tileSize.value = it }
        ) {
            // Rebuilt only when the overflow flag or the margin changes; otherwise the same set is
            // reused on each recomposition.
            val constraintSet = remember(didOverflowHeight.value, margin) {
                ConstraintSet(IconTileConstraints(iconIdentifier, labelIdentifier, infoIconIdentifier, margin, didOverflowHeight))
            }
            ConstraintLayout(constraintSet = constraintSet, modifier = Modifier.fillMaxSize()) {
                // IconTileContent returns a composable lambda, which is invoked here inside the
                // ConstraintLayout scope.
                IconTileContent(
                    onInfoActive = showPaddleNet,
                    onInfoClicked = onInfoClick,
                    infoIconIdentifier = infoIconIdentifier,
                    iconIdentifier = iconIdentifier,
                    icon = icon,
                    title = title,
                    tintColor = tintColor,
                    labelIdentifier = labelIdentifier,
                    tintIcon = true,
                    tileSize = tileSize,
                    didOverflowHeight = didOverflowHeight,
                    renderedTitle = renderedTitle
                )()
            }
        }
        // Placed after the Surface in the Box, so the badge draws above the tile at its top-end
        // corner.
        Badge(badge = showBadge, identifier = identifier, modifier = Modifier.align(Alignment.TopEnd))
    }
}
