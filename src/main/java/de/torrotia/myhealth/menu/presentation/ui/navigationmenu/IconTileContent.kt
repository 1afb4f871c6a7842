/*
 * Emits a tile's children (an optional info button, the icon and the title headline), each tagged
 * with the layoutId its constraints refer to. Tile size, overflow flag and rendered title arrive
 * as MutableStates passed in from outside. Reading their values here makes the tile recompose when
 * they change. While the overflow flag is set, the headline's height is capped to what is left
 * after reserving the icon height and a further 24 dp.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.uikit.data.model.IconInformation
import de.torrotia.myhealth.uikit.presentation.compose.components.UniversalIcon
import java.util.UUID

class IconTileContent(
    private val onInfoActive: Boolean,
    private val onInfoClicked: () -> Unit,
    private val infoIconIdentifier: UUID,
    private val iconIdentifier: UUID,
    private val icon: IconInformation?,
    private val title: String,
    private val tintColor: Color,
    private val labelIdentifier: UUID,
    private val tintIcon: Boolean,
    private val tileSize: MutableState<IntSize>,
    private val didOverflowHeight: MutableState<Boolean>,
    private val renderedTitle: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // Without onInfoActive no child carries infoIconIdentifier, so the info constraint has
        // nothing to place.
        if (onInfoActive) {
            IconButton(
                modifier = Modifier.layoutId(infoIconIdentifier),
                onClick = { onInfoClicked() },
                content = { IconTileInfoImage(tintIcon, tintColor) }
            )
        }

        UniversalIcon(
            icon = icon,
            contentDescription = title,
            tintColor = tintColor,
            modifier = Modifier
                .height(40.dp)
                .layoutId(iconIdentifier)
        )

        // densityDpi / 160 is the pixel-per-dp factor, for example 480 dpi gives 3.0; tileSize is
        // divided by it to turn pixels into dp.
        val density = LocalContext.current.resources.displayMetrics.densityDpi / 160f
        // Matches the 40.dp height modifier on the icon above.
        val iconHeight = 40
        val labelHeight = 24
        // Height in dp that remains for the label below the icon
        val labelHeightInDp = (tileSize.value.height / density) - iconHeight - labelHeight
        // Example: a tile 360 px tall at density 3.0 gives 120 - 40 - 24 = 56 dp, so the label is
        // capped at 56 dp, but only while didOverflowHeight is true.
        val labelModifier = Modifier
            .fillMaxWidth()
            .layoutId(labelIdentifier)
            .let {
                if (didOverflowHeight.value) {
                    it.heightIn(min = 0.dp, max = labelHeightInDp.dp)
                } else {
                    it
                }
            }

        // The text shown is renderedTitle, not title. The onTextLayout callback is remembered with
        // both state holders as keys, so it is rebuilt only when those objects change, not on
        // every recomposition.
        MenuHeadline(
            text = renderedTitle.value,
            textAlign = TextAlign.Center,
            modifier = labelModifier,
            onTextLayout = remember(renderedTitle, didOverflowHeight) { iconTileTitleLayout(renderedTitle, didOverflowHeight) }
        )
    }
}
