/*
 * Lays out menu tiles as a grid whose column count depends on screen width. TileMenu packs the
 * tiles in order into rows by column span, then passes each row to MenuRow. MenuRow weights every
 * tile by its span and fills unused columns with a weighted Spacer, so column widths stay equal
 * across rows. Click and visibility callbacks are passed through unchanged to the composable for
 * each tile type. Both functions read orientation from LocalConfiguration separately, so they must
 * apply the same four-column-landscape rule.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.menu.data.model.navigationmenu.AdvertisementElement
import de.torrotia.myhealth.menu.data.model.navigationmenu.AdvertisementTile
import de.torrotia.myhealth.menu.data.model.navigationmenu.IconTile
import de.torrotia.myhealth.menu.data.model.navigationmenu.InfoTile
import de.torrotia.myhealth.menu.data.model.navigationmenu.Tile
import de.torrotia.myhealth.menu.data.model.shared.Size
import de.torrotia.uicomposables.theme.CorporateTheme

@Composable
fun TileMenu(
    tiles: List<Tile>,
    onIconTileClicked: (IconTile) -> Unit,
    onInfoTileButtonClicked: (InfoTile) -> Unit,
    onInfoIconClicked: (IconTile) -> Unit,
    onAdvertisementShown: (AdvertisementElement, Int, Int) -> Unit,
    onAdvertisementButtonClicked: (AdvertisementElement, Int, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    val isLandscape =
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Widths under 600 dp give two columns and anything wider gives four, in either orientation.
    val numberOfColumns =
        if (configuration.screenWidthDp < 600) 2 else 4
    // The wider outer padding applies only to the four-column landscape layout, matching the
    // per-tile spacing chosen in MenuRow.
    val edgePadding =
        if (numberOfColumns == 4 && isLandscape) 32.dp else 8.dp

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(edgePadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Starts with one empty row so rows.last() always exists; with an empty tile list this
        // single empty row is still rendered.
        val rows = mutableListOf(mutableListOf<Tile>())

        tiles.forEach { tile ->
            val currentRow = rows.last()
            // Greedy packing in input order: a tile that no longer fits opens a new row, and tiles
            // are never reordered to fill gaps. For example, with four columns, spans 2, 1, 2
            // become rows [2, 1] and [2].
            if (currentRow.calculateColSpan() + tile.size.colSpan > numberOfColumns) {
                rows.add(mutableListOf(tile))
            } else {
                currentRow.add(tile)
            }
        }

        rows.forEach { rowTiles  ->
            MenuRow(
                tiles = rowTiles,
                columns = numberOfColumns,
                onIconTileClicked = onIconTileClicked,
                onInfoTileButtonClicked = onInfoTileButtonClicked,
                onInfoIconClicked = onInfoIconClicked,
                onAdvertisementShown = onAdvertisementShown,
                onAdvertisementButtonClicked = onAdvertisementButtonClicked
            )
        }
    }
}

@Composable
private fun MenuRow(
    tiles: List<Tile>,
    columns: Int,
    onIconTileClicked: (IconTile) -> Unit,
    onInfoTileButtonClicked: (InfoTile) -> Unit,
    onInfoIconClicked: (IconTile) -> Unit,
    onAdvertisementShown: (AdvertisementElement, Int, Int) -> Unit,
    onAdvertisementButtonClicked: (AdvertisementElement, Int, Int) -> Unit,
    ) {
    val configuration = LocalConfiguration.current
    val isLandscape =
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        tiles.forEach { tile ->
            val showDoubleSpacing = columns == 4 && isLandscape
            val modifier =
                Modifier
                    .padding(if (showDoubleSpacing) 32.dp else 8.dp)
                    .weight(tile.size.colSpan.toFloat())
                    .aspectRatio(
                        when (tile.size) {
                            // Small and large tiles are square; every other size uses a wider
                            // ratio picked by column count and spacing.
                            Size.SMALL, Size.LARGE -> 1f
                            else -> when {
                                columns == 2 -> 2.2831051f
                                showDoubleSpacing -> 2.26f
                                else -> 2.08f
                            }
                        },
                        matchHeightConstraintsFirst = false
                    )
            // Each tile subtype maps to its own composable, which receives the padding, weight and
            // aspect ratio through the shared modifier.
            when (tile) {
                is IconTile -> IconTile(
                    title = tile.title ?: "",
                    modifier = modifier,
                    icon = tile.icon,
                    isLargeText = showDoubleSpacing,
                    identifier = tile.identifier,
                    onClick = {
                        onIconTileClicked(tile)
                    },
                    onInfoClick = {
                        onInfoIconClicked(tile)
                    },
                    showPaddleNet = false,
                    showBadge = tile.badge
                )
                is InfoTile -> InfoWithButtonTile(
                    modifier = modifier,
                    title = tile.title,
                    infotext = tile.description,
                    buttonText = tile.buttonTitle,
                    identifier = tile.identifier,
                    isLargeText = showDoubleSpacing,
                    onClick = {
                        onInfoTileButtonClicked(tile)
                    },
                )
                is AdvertisementTile -> AdvertisementPager(
                    items = tile.items,
                    modifier = modifier,
                    isLargeText = false,
                    parentIdentifier = tile.identifier,
                    onShown = onAdvertisementShown,
                    onButtonClicked =  onAdvertisementButtonClicked
                )
            }
        }

        // Fills the remaining columns with a weighted Spacer. In the example above, row [2, 1]
        // gets a Spacer of weight 1 and row [2] one of weight 2, so a span-1 tile takes about a
        // quarter of the row width in both.
        if ((tiles.calculateColSpan()) < columns) {
            Spacer(
                modifier = Modifier
                    .weight((columns - tiles.calculateColSpan()).toFloat())
            )
        }
    }
}


/**
 * Sums size.colSpan over the tiles; an empty list yields 0.
 */
private fun List<Tile>.calculateColSpan(): Int {
    var colSpan = 0
    this.forEach { tile ->
        colSpan += tile.size.colSpan
    }
    return colSpan
}

// Preview
@Preview(showBackground = true, device = "id:pixel_4")
@Composable
fun TileMenuPreview() {
    // Renders the corporate theme wrapper in light interface mode.
    CorporateTheme(corporate = Theme.Corporate.HUK, userInterfaceMode = Theme.UserInterfaceMode.LIGHT) {
    }
}
