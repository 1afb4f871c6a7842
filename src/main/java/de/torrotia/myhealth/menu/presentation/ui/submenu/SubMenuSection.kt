package de.torrotia.myhealth.menu.presentation.ui.submenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import de.torrotia.myhealth.menu.data.model.submenu.SubMenuItem

/**
 * Composable für renderen von Submenü Sektion
 *
 * @param items Elemente die anzuzeigen sind
 * @param itemsPerRow Anzahl der Elemente die nebeneinander gezeigt werden sollen.
 * Muss größer Null sein.
 * @param innerSpacing Platz der zwischen den einzelnen Komponenten eingefügt wird
 * @param itemContent Funktion die eine Composable Komponente rendert.
 * Bekommt eine [Modifier] zur Größeninformation und ein [SubMenuItem] mit den Informationen
 */
@Composable
fun <I : SubMenuItem> SubMenuSection(
    items: List<I>,
    itemsPerRow: Int,
    innerSpacing: Dp,
    itemContent: @Composable (Modifier, I) -> Unit
) {
    // step throws for an itemsPerRow of zero or less, and an empty list renders no rows. For
    // example, 5 items at 3 per row give rows starting at 0 and 3.
    for (firstIndexInRow in items.indices step itemsPerRow) {
        val lastIndexInRow = firstIndexInRow + itemsPerRow
        // Minimum intrinsic height, together with fillMaxHeight on each item, makes every item in
        // a row as tall as the tallest one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // lastIndexInRow is exclusive, so every row has exactly itemsPerRow slots.
            for (index in firstIndexInRow..<lastIndexInRow) {
                if (index >= items.size) {
                    // An empty weighted placeholder keeps items in a short last row as wide as
                    // those above. With 5 items at 3 per row, slot 5 gets one.
                    Box(modifier = Modifier.weight(1f))
                } else {
                    val item = items[index]
                    // Jede Komponente bekommt die maximale Größe zur Verfügung gestellt
                    // Die verwendeten Komponenten müssen aber nicht die maximale Größe annehmen
                    itemContent(
                        Modifier
                            .weight(1f)
                            .fillMaxHeight(), item
                    )
                }

                // Spacers go only between slots, placeholders included, so columns line up across
                // rows.
                if (index < (lastIndexInRow - 1)) Spacer(
                    modifier = Modifier.width(
                        innerSpacing
                    )
                )
            }
        }

        // Vertical spacing goes only between rows, never after the last one.
        if (lastIndexInRow < items.size) Spacer(modifier = Modifier.height(innerSpacing))
    }
}
