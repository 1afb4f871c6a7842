/*
 * Renders the review top bar's overflow button, which flips a caller-owned expanded flag on each
 * click and writes its own measured height into a caller-owned int state. Because both states are
 * passed in, the caller can read them. The selected page is collected from the view model, so the
 * button recomposes when the selection changes. While a page is selected, the button is dimmed and
 * disabled.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import io.gallero.sdk.ui_v2.common.theme.alphaDimIf
import io.gallero.sdk.ui_v2.common.utils.stringTextValue

internal class ReviewTopBarMoreButtonContent(
    val viewModel: ReviewViewModel,
    val height: MutableIntState,
    val expanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // A non-null selected page dims the button and disables it below.
        val page = viewModel.selectedPage.collectAsState().value
        val moreButtonDescription = viewModel.config.topBarMoreButton.accessibilityDescription.stringTextValue()

        // Height is written in pixels after every layout pass, so the caller always sees the
        // latest measured size.
        IconButton(
            modifier = Modifier
                .onGloballyPositioned { height.intValue = it.size.height }
                .alphaDimIf(page != null)
                .semantics {
                    contentDescription = moreButtonDescription
                },
            onClick = {
                expanded.value = !expanded.value
            },
            enabled = page == null,
        ) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = "",
                tint = viewModel.config.topBarMoreButton.color.colorOrPalette()
            )
        }
    }
}
