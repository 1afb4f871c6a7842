/*
 * Supplies composable lambdas for previewing the review drop-down menu: a vertical-dots icon and a
 * preview that pairs the menu with a toggle button. The button writes two remembered states, its
 * measured pixel height and the expanded flag. The menu reads both, so it is drawn shifted up by
 * the button's height and closes on any UI action.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import io.gallero.sdk.ui_v2.document.configuration.ReviewScreenConfiguration

object ComposableSingletonsReviewDropDownMenuKt {
    val moreVertIcon
        : @Composable (() -> Unit) = {
            Icon(Icons.Filled.MoreVert, "")
        }

    /**
     * The expanded flag starts as true, so the preview shows the menu open without a click.
     */
    val dropDownMenuPreview
        : @Composable (() -> Unit) = {
            val height = remember { mutableIntStateOf(0) }
            val expanded = remember { mutableStateOf(true) }
            Column(
                Modifier
                    .size(600.dp, 900.dp)
                    .background(Color.White),
                Arrangement.Top,
                Alignment.Start
            ) {
                // onGloballyPositioned stores the button's height in pixels after layout. For
                // example, 80.dp at density 2 gives 160, which recomposes the menu with an offset
                // of (0, -160). Before the first layout the offset is (0, 0).
                IconButton(
                    modifier = Modifier
                        .size(80.dp)
                        .background(Color.LightGray)
                        .align(Alignment.End)
                        .onGloballyPositioned { coordinates ->
                            height.intValue = coordinates.size.height
                        },
                    onClick = { expanded.value = !expanded.value }
                ) {
                    moreVertIcon()
                }
                // wrapContentSize(Alignment.TopEnd) shrinks the box to its content within the
                // full-width, 300.dp-high slot and pins it to the top end, so the gray background
                // covers only the wrapped content.
                Box(
                    modifier = Modifier
                        .height(300.dp)
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.TopEnd)
                        .background(Color.Gray),
                    contentAlignment = Alignment.TopStart
                ) {
                    // onUiAction ignores which action arrived and only closes the menu. Clicking
                    // the button again reopens it.
                    ReviewDropDownMenu(
                        modifier = Modifier
                            .align(Alignment.TopEnd),
                        config = ReviewScreenConfiguration.default().morePopup,
                        offset = Offset(0f, -1f * height.intValue),
                        expanded = expanded,
                        onUiAction = {
                            expanded.value = false
                        }
                    )
                }
            }
        }
}
