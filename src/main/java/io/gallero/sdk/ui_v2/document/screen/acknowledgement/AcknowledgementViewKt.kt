/*
 * Builds the screen shown after a document page is captured. It stacks a top bar, the page in a
 * zoomable view that fills the space left over, an optional bad-image hint and a bottom bar with
 * retake and accept buttons. AcknowledgementView reads colors, configuration, the page and quality
 * flags from the view model. It sends button taps back to the view model as AcknowledgeUiAction
 * values. BottomBar only lays out the two buttons and chooses the accept button configuration from
 * the flag it is given.
 */
package io.gallero.sdk.ui_v2.document.screen.acknowledgement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.common.components.safeContentArea
import io.gallero.sdk.ui_v2.common.components.GalleroBarButton
import io.gallero.sdk.ui_v2.common.components.GalleroIconHint
import io.gallero.sdk.ui_v2.common.utils.styledTextValue
import io.gallero.sdk.ui_v2.document.R
import io.gallero.sdk.ui_v2.document.components.ZoomablePageImage
import io.gallero.sdk.ui_v2.document.configuration.AcknowledgementBottomBar
import io.gallero.sdk.ui_v2.document.configuration.GalleroLocalTopBar
import io.gallero.sdk.ui_v2.document.configuration.TopBar

@Composable
internal fun AcknowledgementView(
    modifier: Modifier = Modifier,
    viewModel: AcknowledgementViewModel,
    paddingValues: PaddingValues,
    onBack: () -> Unit = {},
) {
    // remember keeps the config read on first composition across recompositions, so the hint and
    // bottom bar use that first value, while the column background below reads viewModel.config
    // again on each recomposition.
    val configuration = remember { viewModel.config }

    // The top bar is built once with the first topBarBackground; later changes to that color do
    // not rebuild it.
    val topBar = remember { GalleroLocalTopBar(color = viewModel.topBarBackground) }

    // Unlike the remembered values above, this is read again on every recomposition.
    val bottomBarBackground = viewModel.bottomBarBackground

    Column(
        modifier = modifier
            .background(viewModel.config.backgroundColor.colorOrPalette()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(
            bar = topBar,
            goBack = onBack
        )

        // weight(1f) gives this box all the height the top bar, hint and bottom bar leave free,
        // and clipToBounds keeps a zoomed page from drawing over them.
        BoxWithConstraints(
            modifier = Modifier
                .clipToBounds()
                .padding(16.dp)
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // The constraints are in dp but Size takes pixels, so density converts them; for
            // example 328.dp at density 3 gives 984 px.
            val density = LocalDensity.current
            // maxWidth and maxHeight are measured after the 16.dp padding, so the size passed on
            // excludes that border.
            val document = viewModel.page
            ZoomablePageImage(
                modifier = Modifier.fillMaxSize(),
                page = document,
                resetScale = 1f,
                zoomScale = 2f,
                size = Size(
                    with(density) {
                        maxWidth.toPx()
                    },
                    with(density) {
                        maxHeight.toPx()
                    }
                )
            )
        }
        // The title is turned into styled text here so the semantics block can use it as the
        // accessibility description; mergeDescendants = false leaves child nodes unmerged.
        val hintDescription = configuration.badImageHint.title.styledTextValue()
        // Whether the hint appears depends on isShowBadImageHint().
        GalleroIconHint(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics(
                    mergeDescendants = false,
                ) {
                    contentDescription = hintDescription
                },
            show = viewModel.isShowBadImageHint(),
            icon = configuration.badImageHint.icon,
            iconImage = painterResource(R.drawable.ic_bad_image_hint),
            background = configuration.badImageHint.background,
            text = configuration.badImageHint.title
        )

        // acceptWhenOk comes from isQualityAcceptable() and decides which accept configuration
        // BottomBar shows.
        BottomBar(
            modifier = Modifier
                .fillMaxWidth()
                .background(bottomBarBackground.colorOrPalette())
                .wrapContentHeight(),
            bottomBar = configuration.bottomBar,
            acceptWhenOk = viewModel.isQualityAcceptable(),
            onRetake = {
                viewModel.onUiAction(AcknowledgeUiAction.RetakeClick)
            },
            onAccept = {
                viewModel.onUiAction(AcknowledgeUiAction.AcceptClick)
            }
        )

    }
}

@Composable
private fun BottomBar(
    modifier: Modifier,
    bottomBar: AcknowledgementBottomBar,
    acceptWhenOk: Boolean,
    onRetake: () -> Unit = {},
    onAccept: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This inner column holds the button row inside safeContentArea(false), while the outer
        // column carries the caller's background and width.
        Column(
            modifier = Modifier
                .safeContentArea(false)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 24.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The retake button is always composed here; its configuration is passed through
                // unchanged.
                GalleroBarButton(
                    modifier = Modifier
                        .weight(0.5f)
                        .defaultMinSize(
                            minHeight = 48.dp
                        ),
                    config = bottomBar.retakeButton,
                    painter = painterResource(R.drawable.ic_retake),
                    onClick = onRetake
                )
                // The spacer is added only when the retake button is visible and at least one
                // accept configuration is visible, whichever one is selected. With the spacer the
                // weights are 0.5, 1 and 0.5 (total 2), so each button gets a quarter of the row
                // and the gap gets half. Without it each button gets half.
                if (bottomBar.retakeButton.visible) {
                    if (bottomBar.acceptWhenNotOkButton.visible || bottomBar.acceptWhenOkButton.visible) {
                        Box(
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
                // acceptWhenOk selects acceptWhenOkButton, otherwise acceptWhenNotOkButton. Both
                // use the same icon and the same onAccept callback.
                GalleroBarButton(
                    modifier = Modifier
                        .weight(0.5f)
                        .defaultMinSize(
                            minHeight = 48.dp
                        ),
                    config = if (acceptWhenOk) bottomBar.acceptWhenOkButton else bottomBar.acceptWhenNotOkButton,
                    painter = painterResource(R.drawable.ic_accept),
                    onClick = onAccept
                )
            }
        }
    }
}
